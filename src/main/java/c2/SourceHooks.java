package c2;

import android.media.MediaMetadataRetriever;

/** Glide's video media initializer, retriever half: points a MediaMetadataRetriever at a source. */
public interface SourceHooks {
    void initializeRetriever(MediaMetadataRetriever retriever, Object source);
}
