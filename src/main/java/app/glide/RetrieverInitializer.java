package app.glide;

import android.media.MediaMetadataRetriever;

/** Glide's video media initializer, retriever half: points a MediaMetadataRetriever at a source. */
public interface RetrieverInitializer {
    void initializeRetriever(MediaMetadataRetriever retriever, Object source);
}
