/*
 * Lists the episodes of one series and starts playback of a tapped episode. Rows are
 * StreamRowViewHolder instances whose click lambda calls playEpisode with the row position.
 * playEpisode moves selectedIndex, rebinds the old and new rows, then drives PlayerActivity,
 * reached by casting callbacks: it saves progress, closes screens, sets the new URI, stream and
 * episode, and starts playback. series supplies the cover shared by all rows, and stream decides
 * which episode carries the last-watched mark.
 */
package app.player.lists;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.fendenix.R;
import kotlin.jvm.internal.Intrinsics;
import app.player.ui.PlayerScreen;
import app.ui.tabs.EventsCallbacks;
import app.update.AppPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.series.SeriesEpisode;
import com.fendenix.models.stream.series.SeriesInfo;
import com.fendenix.models.stream.series.SeriesStream;

import java.util.ArrayList;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a PlayerActivity, since playEpisode casts it to one.
     */
    public final EventsCallbacks callbacks;
    /**
     * Episodes in display order; a row's position is its index in this list.
     */
    public final ArrayList episodes;
    /**
     * Row drawn as selected and the episode last started by playEpisode; it starts at 0.
     */
    public int selectedIndex;
    /**
     * Supplies the cover used for every row; it may be null.
     */
    public SeriesInfo series;
    /**
     * Passed to isLastWatched when binding; playEpisode reads the same field from the activity's
     * adapter.
     */
    public SeriesStream stream;

    public EpisodeAdapter(EventsCallbacks eventsCallbacks) {
        Intrinsics.checkNotNullParameter(eventsCallbacks, "eventsCallbacks");
        this.callbacks = eventsCallbacks;
        this.episodes = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StreamRowViewHolder episodeViewHolder = (StreamRowViewHolder) viewHolder;
        episodeViewHolder.itemView.setSelected(this.selectedIndex == position);
        Object item = this.episodes.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        SeriesEpisode seriesEpisode = (SeriesEpisode) item;
        SeriesInfo seriesInfo = this.series;
        String cover = null;
        // Each episode is given the series cover before it is shown, or null when there is no
        // series.
        seriesEpisode.setCover(seriesInfo != null ? seriesInfo.getCover() : null);
        TextView titleView = episodeViewHolder.getTitleView();
        // The title is the episode_number string with the episode number filled in; episode 3
        // fills it with 3.
        String title = episodeViewHolder.resources.getString(R.string.episode_number, Integer.valueOf(seriesEpisode.getEpisodeNum()));
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        titleView.setText(title);
        // The progress view is hidden on every bind, so a recycled row never keeps one.
        episodeViewHolder.getProgressView().setVisibility(View.GONE);
        // Only an episode that isLastWatched reports for the current stream gets the mark.
        episodeViewHolder.getLastWatchedView().setVisibility(seriesEpisode.isLastWatched(this.stream) ? View.VISIBLE : View.GONE);
        RequestManager requestManager = Glide.with(episodeViewHolder.context);
        SeriesInfo series = this.series;
        if (series != null) {
            cover = series.getCover();
        }
        // The series cover is loaded center-cropped, with placeholder_cover shown while it loads.
        requestManager.load(cover).centerCrop().placeholder(R.drawable.placeholder_cover).into(episodeViewHolder.getCoverView());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The list-view preference picks the holder's last argument, 0 when set and 1 otherwise;
        // both lambdas call playEpisode, so clicks act the same either way.
        return AppPreferences.preferences.getBoolean("series_episodes_list_view_mode", false) ? new StreamRowViewHolder(viewGroup, new EpisodeClickLambda(this, 0), null, 0) : new StreamRowViewHolder(viewGroup, new EpisodeClickLambda(this, 1), null, 1);
    }

    /**
     * Old and new rows are both rebound. When position equals the current index, the same row is
     * just notified twice.
     */
    public final void playEpisode(int position) {
        // A row whose position is not known yet (-1, while the list is being updated) plays nothing.
        if (position == -1) {
            return;
        }
        int previousIndex = this.selectedIndex;
        this.selectedIndex = position;
        notifyItemChanged(previousIndex);
        notifyItemChanged(this.selectedIndex);
        // An out-of-range position throws here, after selectedIndex has already changed.
        Object item = this.episodes.get(this.selectedIndex);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        SeriesEpisode seriesEpisode = (SeriesEpisode) item;
        PlayerActivity playerActivity = (PlayerActivity) this.callbacks;
        playerActivity.getClass();
        // The current stream comes from the activity's episodeAdapter field, not from this
        // instance.
        EpisodeAdapter episodeAdapter = playerActivity.episodeAdapter;
        // The progress of what was playing is saved and every player screen is closed before the new
        // URI is set.
        playerActivity.saveProgress();
        playerActivity.setScreen(PlayerScreen.NONE);
        // The episode builds its stream URI from the activity and the user auth.
        Uri uri = Uri.parse(seriesEpisode.getStreamUri(playerActivity, playerActivity.getUserAuth()));
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        playerActivity.uri = uri;
        SeriesStream currentStream = episodeAdapter.stream;
        playerActivity.currentStream = currentStream;
        playerActivity.currentEpisode = seriesEpisode;
        // The retry position of an earlier error is reset. The resume point is passed to
        // startPlayback instead.
        playerActivity.resumePosition = 0L;
        // Playback resumes at the episode's last stop position for the current stream.
        playerActivity.startPlayback(seriesEpisode.getLastStopPosition(currentStream));
    }
}
