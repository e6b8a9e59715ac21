/*
 * Binds a list of streams in one of two layouts chosen by mode at construction, and in mode 0 also
 * starts playback when a row is chosen. setStreams replaces the list contents and resets
 * selectedIndex, and selectStream moves the highlight and hands the chosen live stream to the
 * player. The RecyclerView callbacks branch on mode for creation and binding. In mode 0 the row
 * style comes from the live_streams_list_view_mode preference, read as each holder is created;
 * other modes use the stream_item binding with click and long-click listeners on its container.
 */
package app.player.lists;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.loader.RequestOptionsHelper;
import app.player.ui.MultiActionClickListener;
import app.ui.tabs.BindingViewHolder;
import app.ui.tabs.EventsCallbacks;
import app.update.AppPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.custom.AutoScrollingTextView;
import com.fendenix.models.stream.Stream;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.vod.VodStream;

import databinding.StreamItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter over one owned list of streams. Mode 0 binds rows as StreamRowViewHolder and casts every
 * item to LiveStream, so a mode 0 list must hold only live streams. Any other mode uses the stream
 * item layout and accepts mixed stream types.
 */
public final class StreamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter position of the highlighted row; setStreams and selectStream set it, and binding
     * compares it against each position.
     */
    public int selectedIndex;
    // 0: live streams of the player, 1: items of mixed stream types
    public final int mode;
    public final EventsCallbacks callbacks;
    /**
     * Owned and final: setStreams replaces its contents in place and never replaces the reference.
     */
    public final ArrayList<Stream> streams;

    public StreamListAdapter(EventsCallbacks listener, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.callbacks = listener;
                this.streams = new ArrayList<>();
                return;
            default:
                this.callbacks = listener;
                this.streams = new ArrayList<>();
                return;
        }
    }

    /**
     * Static helper that takes the adapter explicitly. It requires callbacks to be a
     * PlayerActivity and the chosen item to be a LiveStream, so it fits mode 0 lists; an index
     * outside streams makes get throw only after the selection has been stored and both rows
     * notified.
     */
    public static final void selectStream(StreamListAdapter adapter, int index) {
        int previousIndex = adapter.selectedIndex;
        adapter.selectedIndex = index;
        // notifyItemChanged is called with both the previous and the new index, so both rows are passed on.
        adapter.notifyItemChanged(previousIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);
        LiveStream stream = (LiveStream) adapter.streams.get(adapter.selectedIndex);
        ((PlayerActivity) adapter.callbacks).playStream(stream, true);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.streams.size();
            default:
                return this.streams.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                StreamRowViewHolder viewHolder = (StreamRowViewHolder) holder;
                View itemView = viewHolder.itemView;
                // Stores the position as the view's tag, so the row index can be read back from
                // the View alone.
                itemView.setTag(Integer.valueOf(position));
                itemView.setSelected(this.selectedIndex == position);
                Stream stream = (LiveStream) this.streams.get(position);
                viewHolder.getIcon().setVisibility(View.VISIBLE);
                Context context = viewHolder.context;
                // placeholder_channel shows while the icon loads; Glide's request into this
                // ImageView replaces any earlier request, so a recycled row does not receive the
                // previous stream's icon.
                RequestBuilder<Drawable> request = Glide.with(context).load(stream.getIcon())
                        .placeholder(R.drawable.placeholder_channel);
                RequestOptionsHelper.scaleOnlyTransform(request, DownsampleStrategy.FIT_CENTER, new FitCenter(), true).into(viewHolder.getIcon());
                viewHolder.getName().setText(stream.getName());
                // Set on every bind in both cases, so a recycled row never keeps the previous
                // stream's favorite state.
                viewHolder.getFavorite().setImageDrawable(AppCompatResources.getDrawable(context, stream.isFavorite() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off));
                return;
            }
            default: {
                BindingViewHolder viewHolder = (StreamItemViewHolder) holder;
                Stream stream = this.streams.get(position);
                StreamItemBinding binding = (StreamItemBinding) viewHolder.binding;
                ImageView favorite = binding.favorite;
                boolean isLive = stream instanceof LiveStream;
                // The marker is VISIBLE only for a live stream marked favorite; every other
                // row gets GONE.
                favorite.setVisibility(isLive && stream.isFavorite() ? View.VISIBLE : View.GONE);
                binding.name.setText(stream.getName());
                // Copying a one-element array gives an equal one-element array, so the category
                // name is the only format argument passed to category_format.
                Object[] args = Arrays.copyOf(new Object[]{stream.getCategoryName()}, 1);
                String category = viewHolder.resources.getString(R.string.category_format, args);
                binding.category.setText(category);
                // The type icon is chosen by class: LiveStream gets ic_live, VodStream gets
                // ic_vod, and any other stream falls through to ic_series.
                int typeIconRes = isLive ? R.drawable.ic_live : stream instanceof VodStream ? R.drawable.ic_vod : R.drawable.ic_series;
                Context context = viewHolder.context;
                Drawable drawable = AppCompatResources.getDrawable(context, typeIconRes);
                binding.typeIcon.setImageDrawable(drawable);
                // Unlike mode 0, no placeholder is set here.
                Glide.with(context).load(stream.getIcon()).into(binding.icon);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                StreamRowViewHolder viewHolder;
                // The preference is read per holder, so a change affects only holders created
                // afterwards. When it is true, the row uses style 0 with lambda codes 0 and 1;
                // otherwise it uses style 1 with codes 2 and 3.
                if (AppPreferences.preferences.getBoolean("live_streams_list_view_mode", false)) {
                    LiveStreamClickLambda primaryAction = new LiveStreamClickLambda(this, 0);
                    LiveStreamClickLambda secondaryAction = new LiveStreamClickLambda(this, 1);
                    viewHolder = new StreamRowViewHolder(parent, primaryAction, secondaryAction, 0);
                } else {
                    LiveStreamClickLambda primaryAction = new LiveStreamClickLambda(this, 2);
                    LiveStreamClickLambda secondaryAction = new LiveStreamClickLambda(this, 3);
                    viewHolder = new StreamRowViewHolder(parent, primaryAction, secondaryAction, 1);
                }
                return viewHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_item, parent, false);
                // missingId is set before each lookup, in the order category, favorite, icon,
                // name, typeIcon, so the exception names the first view that is absent.
                int missingId = R.id.category;
                AutoScrollingTextView category = (AutoScrollingTextView) ViewBindings.findChildViewById(view, R.id.category);
                if (category != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    missingId = R.id.favorite;
                    ImageView favorite = (ImageView) ViewBindings.findChildViewById(view, R.id.favorite);
                    if (favorite != null) {
                        missingId = R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        if (icon != null) {
                            missingId = R.id.name;
                            AutoScrollingTextView name = (AutoScrollingTextView) ViewBindings.findChildViewById(view,
                                    R.id.name);
                            if (name != null) {
                                missingId = R.id.typeIcon;
                                ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.typeIcon);
                                if (typeIcon != null) {
                                    // The root ConstraintLayout doubles as the container, which
                                    // receives both listeners below.
                                    StreamItemBinding binding = new StreamItemBinding(layout, category, layout, favorite,
                                            icon, name, typeIcon);
                                    BindingViewHolder viewHolder = new StreamItemViewHolder(binding);
                                    ((StreamItemBinding) viewHolder.binding).container
                                            .setOnClickListener(new MultiActionClickListener(this, 5, viewHolder));
                                    ((StreamItemBinding) viewHolder.binding).container
                                            .setOnLongClickListener(new ItemLongClickListener(this, 1, viewHolder));
                                    return viewHolder;
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Replaces the contents rather than the list object, so the final field stays shared. An index
     * at or past the new size is reset to 0, both here and in the saved_stream_index preference:
     * index 12 with 10 streams becomes 0, while index 9 is kept. With an empty list every
     * non-negative index is out of range, so selectedIndex becomes 0, which matches no row.
     */
    public void setStreams(int selectedStreamIndex, List<? extends Stream> streams) {
        ArrayList<Stream> items = this.streams;
        items.clear();
        items.addAll(streams);
        if (selectedStreamIndex >= streams.size()) {
            AppPreferences.preferences.edit().putInt("saved_stream_index", 0).apply();
            selectedStreamIndex = 0;
        }
        this.selectedIndex = selectedStreamIndex;
        Math.ceil(Math.log10(streams.size()));
        // notifyDataSetChanged is called after the list and selectedIndex are both set.
        notifyDataSetChanged();
    }
}
