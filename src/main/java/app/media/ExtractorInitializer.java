package app.media;

import android.media.MediaExtractor;
import java.io.IOException;

/** Glide's video media initializer, extractor half: points a MediaExtractor at a source. */
public interface ExtractorInitializer {
    void initializeExtractor(MediaExtractor extractor, Object source) throws IOException;
}
