/*
 * Lists live streams with their icon and name in live_stream_item rows, whose clicks go to
 * MultiActionClickListener with kind 2. onCreateViewHolder checks that four child views exist but
 * keeps only icon and name in the binding. onBindViewHolder fills those two from streams.
 */
package app.player.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.LiveStreamItemBinding;
import com.fendenix.R;
import kotlin.jvm.internal.Intrinsics;
import app.player.ui.MultiActionClickListener;
import app.ui.tabs.BindingViewHolder;
import app.ui.tabs.EventsCallbacks;

import com.bumptech.glide.Glide;
import com.fendenix.custom.AutoScrollingTextView;
import com.fendenix.models.stream.live.LiveStream;

import java.util.ArrayList;

public final class LiveStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EventsCallbacks callbacks;
    /**
     * Rows in display order; every element must be a LiveStream, since binding casts it.
     */
    public final ArrayList streams;
    public int lastIndex;
    /**
     * Starts at -1, which matches no row position.
     */
    public int selectedIndex = -1;

    public LiveStreamAdapter(EventsCallbacks eventsCallbacks) {
        Intrinsics.checkNotNullParameter(eventsCallbacks, "eventsCallbacks");
        this.callbacks = eventsCallbacks;
        this.streams = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.streams.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveStreamViewHolder liveStreamViewHolder = (LiveStreamViewHolder) viewHolder;
        LiveStream liveStream = (LiveStream) this.streams.get(position);
        // Glide loads the stream icon into the row's icon view; a new load for the same view
        // replaces the previous one.
        Glide.with(liveStreamViewHolder.context).load(liveStream.getIcon()).into(((LiveStreamItemBinding) liveStreamViewHolder.binding).icon);
        ((LiveStreamItemBinding) liveStreamViewHolder.binding).name.setText(liveStream.getName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_stream_item, viewGroup, false);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        // missingId always holds the id being looked up, so the exception names the first missing child
        // view.
        int missingId = R.id.favorite;
        // favorite and number must exist in the layout, although the binding keeps neither.
        if (ViewBindings.findChildViewById(view, R.id.favorite) != null) {
            missingId = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.name;
                AutoScrollingTextView name = (AutoScrollingTextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name != null) {
                    missingId = R.id.number;
                    if (ViewBindings.findChildViewById(view, R.id.number) != null) {
                        // The root layout is passed twice, as the root and as the container that
                        // gets the click listener.
                        LiveStreamItemBinding binding = new LiveStreamItemBinding(linearLayoutCompat, linearLayoutCompat, icon, name);
                        BindingViewHolder holder = new LiveStreamViewHolder(binding);
                        ((LiveStreamItemBinding) holder.binding).container.setOnClickListener(new MultiActionClickListener(this, 2, holder));
                        return holder;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
