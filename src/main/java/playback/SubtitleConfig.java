/*
 * Copies a SubtitleConfigBuilder's uri, mime type, language, selection flags and id into one
 * media3 SubtitleConfiguration, built once in the constructor.
 */
package playback;

import androidx.media3.common.MediaItem;

/** A media3 MediaItem.SubtitleConfiguration, built from a {@link SubtitleConfigBuilder}'s fields. */
public final class SubtitleConfig {
    public final MediaItem.SubtitleConfiguration configuration;

    public SubtitleConfig(SubtitleConfigBuilder builder) {
        configuration = new MediaItem.SubtitleConfiguration.Builder(builder.uri).setMimeType(builder.mimeType).setLanguage(builder.language)
                .setSelectionFlags(builder.selectionFlags).setId(builder.id).build();
    }
}
