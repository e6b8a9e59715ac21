package p0;

import androidx.media3.common.MediaItem;

/** media3's MediaItem.SubtitleConfiguration, built from its builder's fields. */
public final class y_2 {
    public final MediaItem.SubtitleConfiguration a;

    public y_2(V3.b_2 builder) {
        a = new MediaItem.SubtitleConfiguration.Builder(builder.d).setMimeType(builder.a).setLanguage(builder.e)
                .setSelectionFlags(builder.b).setId(builder.g).build();
    }
}
