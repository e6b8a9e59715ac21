/*
 * Loads one series into the season adapter and then shows the seasons screen. It stores the stream
 * and its data on the adapter. It replaces the season list with the data's seasons, or with one
 * season per episode-map key when the data has none. It then selects the last stopped season and
 * refreshes the adapter. invoke copies the lambda through create and runs invokeSuspend once,
 * returning Unit.
 */
package app.player.ui;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Stream;
import com.fendenix.models.stream.series.SeriesData;
import com.fendenix.models.stream.series.SeriesEpisode;
import com.fendenix.models.stream.series.SeriesSeason;
import com.fendenix.models.stream.series.SeriesStream;

import app.player.lists.SeriesSeasonAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class LoadSeriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public final Stream stream;

    public final SeriesData seriesData;

    public LoadSeriesCoroutine(PlayerActivity playerActivity, Stream stream, SeriesData seriesData, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.stream = stream;
        this.seriesData = seriesData;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final LoadSeriesCoroutine coroutine = (LoadSeriesCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSeriesCoroutine(this.activity, this.stream, this.seriesData, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlayerActivity playerActivity = this.activity;
        SeriesSeasonAdapter seriesSeasonAdapter = playerActivity.seasonAdapter;
        // The cast throws ClassCastException unless the stream is a SeriesStream.
        SeriesStream seriesStream = (SeriesStream) this.stream;
        seriesSeasonAdapter.getClass();
        Intrinsics.checkNotNullParameter(seriesStream, "stream");
        SeriesData seriesData = this.seriesData;
        Intrinsics.checkNotNullParameter(seriesData, "seriesData");
        seriesSeasonAdapter.lastStoppedStream = seriesStream;
        seriesSeasonAdapter.seriesData = seriesData;
        ArrayList seasonList = seriesSeasonAdapter.seasons;
        // Clearing before refilling makes a repeated load replace the previous series' seasons
        // instead of adding to them.
        seasonList.clear();
        Collection seasons = seriesData.getSeasons();
        if (seasons.isEmpty()) {
            // Without season info, build the seasons from the episode map keys.
            Map<String, List<SeriesEpisode>> episodes = seriesData.getEpisodes();
            ArrayList list = new ArrayList<>(episodes.size());
            seasons = list;
            for (Map.Entry<String, List<SeriesEpisode>> entry : episodes.entrySet()) {
                // Each key must be a decimal integer or parseInt throws NumberFormatException; for
                // example, key "2" with 10 episodes gives SeriesSeason(2, 10), and seasons follow
                // the map's iteration order.
                list.add(new SeriesSeason(Integer.parseInt(entry.getKey()), entry.getValue().size()));
            }
        }
        seasonList.addAll(seasons);
        // lastStopSeason counts from 1, with 0 meaning none: both 0 and 1 select index 0, and 3
        // selects index 2.
        seriesSeasonAdapter.selectedIndex = seriesStream.getLastStopSeason() == 0 ? 0 : seriesStream.getLastStopSeason() - 1;
        // The whole list changed, so the adapter is told to rebind all of its rows.
        seriesSeasonAdapter.notifyDataSetChanged();
        playerActivity.setScreen(PlayerScreen.SEASONS);
        return Unit.INSTANCE;
    }
}
