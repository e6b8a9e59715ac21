/*
 * Serves three different sub-menus from one class. The constructor used fixes mode, and the
 * untyped fields callbacks, data and items are read differently in each mode. Mode 0 lists the
 * track groups of a TracksInfo followed by subtitle entries; mode 1 lists streams and plays the
 * one chosen through selectStream; mode 2 lists text options with a check mark on the selected
 * one. Every RecyclerView callback switches on mode, so each field must hold the type its mode
 * expects or the casts fail. In mode 0, TracksMenuViewHolder assigns callbacks and refills items
 * before calling notifyDataSetChanged.
 */
package app.player.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.update.AppPreferences;
import app.ui.tabs.EventsCallbacks;
import com.fendenix.R;
import options.OptionClickListener;
import options.OptionsHost;
import options.TextOptionViewHolder;
import databinding.SubMenuItemBinding;

import com.bumptech.glide.Glide;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.SubtitleInfo;
import com.fendenix.models.TracksInfo;
import com.fendenix.models.stream.Stream;
import com.fendenix.models.stream.series.SeriesStream;

import java.util.ArrayList;
import java.util.Locale;

import androidx.media3.common.Tracks;
import androidx.media3.ui.DefaultTrackNameProvider;

public final class SubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // mode 0: TracksInfo, mode 1: EventsCallbacks, mode 2: OptionsHost
    public Object callbacks;
    // mode 0: SubMenuHost, mode 1: stream type, mode 2: option labels
    public final Object data;
    // mode 0: subtitles, mode 1: streams, mode 2: speeds
    public final Object items;
    public final int mode;
    /**
     * Position of the highlighted row in every mode; selectStream updates it in mode 1, while
     * binding only reads it.
     */
    public int selectedPosition;

    public SubMenuAdapter(String type, EventsCallbacks callbacks) {
        this.mode = 1;
        this.data = type;
        this.callbacks = callbacks;
        this.items = new ArrayList<>();
    }

    /**
     * callbacks stays null until a TracksInfo is assigned, and getItemCount and binding treat null
     * as having no track rows.
     */
    public SubMenuAdapter(SubMenuHost host) {
        this.mode = 0;
        this.data = host;
        this.items = new ArrayList<>();
    }

    public SubMenuAdapter(OptionsHost callbacks, String[] options, float[] speeds) {
        this.mode = 2;
        // Here callbacks is an OptionsHost, whose context onCreateViewHolder uses for inflation.
        this.callbacks = callbacks;
        this.data = options;
        this.items = speeds;
    }

    @Override
    public final int getItemCount() {
        int size;
        switch (this.mode) {
            case 0:
                Object tracks = this.callbacks;
                Object subtitles = this.items;
                if (tracks != null) {
                    // Track rows come first, then subtitles: with 2 track groups and 3 subtitles
                    // the count is 5, positions 0 and 1 being tracks and 2 to 4 subtitles.
                    size = ((TracksInfo) tracks).getTrackGroups().size() + ((ArrayList) subtitles).size();
                } else {
                    size = ((ArrayList) subtitles).size();
                }
                return size;
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return ((String[]) this.data).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                TrackOptionViewHolder trackOptionViewHolder = (TrackOptionViewHolder) holder;
                // As in getItemCount(): with no TracksInfo set, the rows are the subtitle items alone.
                int size = this.callbacks == null ? 0 : ((TracksInfo) this.callbacks).getTrackGroups().size();
                trackOptionViewHolder.itemView.setSelected(this.selectedPosition == position);
                SubMenuItemBinding subMenuItemBinding = (SubMenuItemBinding) trackOptionViewHolder.binding;
                // Positions below size are track groups; the rest map to subtitles by subtracting
                // size, so with size 2, position 3 reads subtitle 1.
                if (position < size) {
                    Tracks.Group trackGroup = (Tracks.Group) ((TracksInfo) this.callbacks).getTrackGroups().get(position);
                    TextView textView = subMenuItemBinding.label;
                    String trackName;
                    // A null group, or a null name from DefaultTrackNameProvider, falls back to
                    // unknown_track; only the group's first format is used to name it.
                    if (trackGroup == null
                            || (trackName = new DefaultTrackNameProvider(trackOptionViewHolder.resources).getTrackName(trackGroup.getMediaTrackGroup().getFormat(0))) == null) {
                        trackName = trackOptionViewHolder.getString(R.string.unknown_track);
                    }
                    textView.setText(trackName);
                } else {
                    // The language code is wrapped in a Locale, and its display name comes out in
                    // the device's default locale.
                    subMenuItemBinding.label.setText(new Locale(((SubtitleInfo) ((ArrayList) this.items).get(position - size)).getLanguage()).getDisplayLanguage());
                }
                return;
            }
            case 1: {
                StreamRowViewHolder episodeViewHolder = (StreamRowViewHolder) holder;
                episodeViewHolder.itemView.setSelected(this.selectedPosition == position);
                Stream stream = (Stream) ((ArrayList) this.items).get(position);
                episodeViewHolder.getName().setText(stream.getName());
                AppCompatImageView favorite = episodeViewHolder.getFavorite();
                int favoriteRes = stream.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off;
                Context context = episodeViewHolder.context;
                favorite.setImageDrawable(AppCompatResources.getDrawable(context, favoriteRes));
                // A SeriesStream shows its cover and any other stream its icon, center-cropped,
                // with placeholder_cover shown while loading.
                Glide.with(context)
                        .load(stream instanceof SeriesStream ? ((SeriesStream) stream).getCover() : stream.getIcon())
                        .centerCrop().placeholder(R.drawable.placeholder_cover).into(episodeViewHolder.getIcon());
                return;
            }
            default: {
                TextOptionViewHolder textOptionViewHolder = (TextOptionViewHolder) holder;
                String[] options = (String[]) this.data;
                if (position < options.length) {
                    textOptionViewHolder.label.setText(options[position]);
                }
                int selected = this.selectedPosition;
                View checkedIcon = textOptionViewHolder.checkedIcon;
                View itemView = textOptionViewHolder.itemView;
                if (position == selected) {
                    itemView.setSelected(true);
                    checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    itemView.setSelected(false);
                    // INVISIBLE keeps the icon's space, unlike GONE, so unchecked rows keep
                    // the same layout.
                    checkedIcon.setVisibility(View.INVISIBLE);
                }
                // A new listener is attached on each bind, so it carries the row's current
                // position.
                itemView.setOnClickListener(new OptionClickListener(this, position));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                return new TrackOptionViewHolder(this, viewGroup);
            case 1: {
                String type = (String) this.data;
                // The list style comes from the preference that matches data: "vod" or "series"
                // with its list view mode on gives style 0 with lambda codes 0 and 1; any other
                // case, including an unrecognized type, gives style 1 with codes 2 and 3.
                return "vod".equals(type) && AppPreferences.preferences.getBoolean("vod_streams_list_view_mode", false)
                        || "series".equals(type) && AppPreferences.preferences.getBoolean("series_streams_list_view_mode", false)
                        ? new StreamRowViewHolder(viewGroup, new StreamClickLambda(this, 0), new StreamClickLambda(this, 1), 0)
                        : new StreamRowViewHolder(viewGroup, new StreamClickLambda(this, 2), new StreamClickLambda(this, 3), 1);
            }
            default: {
                // Inflation uses the context from OptionsHost, not the parent's context.
                View view = LayoutInflater.from(((OptionsHost) this.callbacks).getContext()).inflate(R.layout.option_item, viewGroup, false);
                return new TextOptionViewHolder(view);
            }
        }
    }

    /**
     * Assumes mode 1: callbacks must be a PlayerActivity, items must be the stream list, and
     * position must be a valid row. Both the old and the new row are notified so both highlights
     * are redrawn.
     */
    public void selectStream(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
        Stream stream = (Stream) ((ArrayList) this.items).get(this.selectedPosition);
        ((PlayerActivity) this.callbacks).playStream(stream, true);
    }
}
