package app.db.catalog;

import com.fendenix.db.AppDB;
import com.fendenix.models.StreamsCountForCategory;
import com.fendenix.models.stream.live.LiveStream;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The stream DAO as its callers see it, implemented by StreamDao. Kotlin calls each query as a
 * suspend function (its last parameter is the Continuation) and reads the database as {@code db}.
 */
public interface StreamQueries {
    AppDB getDb();

    Object countFavoriteLiveStreams(Continuation<? super Integer> continuation);

    Object getFavoriteLiveStreams(Continuation<? super List<LiveStream>> continuation);

    Object getLiveStreamsByCategory(String catId, Continuation<? super List<LiveStream>> continuation);

    Object getStreamsCountByCategory(String type, Continuation<? super List<StreamsCountForCategory>> continuation);
}
