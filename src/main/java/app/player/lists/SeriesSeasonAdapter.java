/*
 * Shows the seasons of one series as a list, each row carrying the season name, its episode count
 * and a clock marker on the season where playback last stopped. Callers fill the seasons list and
 * must set seriesData before any row is bound, because binding reads its episode map;
 * lastStoppedStream may stay null. Selection is kept in selectedIndex, and each row's container
 * routes clicks through a MultiActionClickListener that carries this adapter and the holder.
 */
package app.player.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.tabs.BindingViewHolder;
import app.ui.tabs.EventsCallbacks;
import app.player.ui.MultiActionClickListener;

import com.fendenix.R;
import com.fendenix.custom.AutoScrollingTextView;
import com.fendenix.models.stream.series.SeriesData;
import com.fendenix.models.stream.series.SeriesEpisode;
import com.fendenix.models.stream.series.SeriesSeason;
import com.fendenix.models.stream.series.SeriesStream;

import java.util.ArrayList;
import java.util.List;

import databinding.SeriesSeasonBinding;

public final class SeriesSeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list, created empty; callers change it in place and then notify the adapter.
     */
    public final ArrayList<SeriesSeason> seasons;
    public int selectedIndex;
    /**
     * While this is null, no row shows the clock.
     */
    public SeriesStream lastStoppedStream = null;
    /**
     * Must be non-null before the first bind, because onBindViewHolder dereferences it without a
     * check.
     */
    public SeriesData seriesData = null;
    public final EventsCallbacks callbacks;

    public SeriesSeasonAdapter(EventsCallbacks listener) {
        this.callbacks = listener;
        this.seasons = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.seasons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SeasonViewHolder seasonViewHolder = (SeasonViewHolder) viewHolder;
        boolean showClock = false;
        seasonViewHolder.itemView.setSelected(this.selectedIndex == position);
        SeriesSeason seriesSeason = this.seasons.get(position);
        SeriesSeasonBinding seriesSeasonBinding = (SeriesSeasonBinding) seasonViewHolder.binding;
        seriesSeasonBinding.label.setText(seriesSeason.getName());
        SeriesData seriesData = this.seriesData;
        // Episodes are keyed by the season number as a string, so season 3 looks up "3"; a season
        // with no entry shows a count of 0 instead of failing.
        List<SeriesEpisode> list = (List) seriesData.getEpisodes().get(String.valueOf(seriesSeason.getSeasonNumber()));
        seriesSeasonBinding.number.setText(String.valueOf(list != null ? list.size() : 0));
        SeriesStream seriesStream = this.lastStoppedStream;
        // Season numbers are compared rather than positions, so the marker stays with its season
        // even if the list order changes.
        if (seriesStream != null && seriesSeason.getSeasonNumber() == seriesStream.getLastStopSeason()) {
            showClock = true;
        }
        seriesSeasonBinding.clock.setVisibility(showClock ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.series_season, viewGroup, false);
        LinearLayoutCompat compat = (LinearLayoutCompat) view;
        // missingId tracks the view being looked up, in the order count, name, clock, so the
        // exception names the first absent child.
        int missingId = R.id.count;
        AppCompatTextView number = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.count);
        if (number != null) {
            missingId = R.id.name;
            AutoScrollingTextView label = (AutoScrollingTextView) ViewBindings.findChildViewById(view, R.id.name);
            if (label != null) {
                missingId = R.id.clock;
                AppCompatImageView clock = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clock);
                if (clock != null) {
                    // The root is passed as both root and container, and the click listener below
                    // goes on that container.
                    SeriesSeasonBinding binding = new SeriesSeasonBinding(compat, compat, number, label, clock);
                    BindingViewHolder seasonViewHolder = new SeasonViewHolder(binding);
                    ((SeriesSeasonBinding) seasonViewHolder.binding).container
                            .setOnClickListener(new MultiActionClickListener(this, 6, seasonViewHolder));
                    return seasonViewHolder;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
