package playback;

import android.net.Uri;

/** The fields of a side-loaded subtitle's media3 SubtitleConfiguration (mime type, selection flags, file, language, id), set one by one; {@link SubtitleConfig} builds it. */
public final class SubtitleConfigBuilder {
    public String mimeType;
    public int selectionFlags;
    public Uri uri;
    public String language;
    public String id;
}
