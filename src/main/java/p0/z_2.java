package p0;

import android.net.Uri;

import androidx.media3.common.MediaItem;

/** media3's MediaItem.fromUri. */
public final class z_2 {
    private z_2() { }

    public static MediaItem a(Uri uri) {
        return MediaItem.fromUri(uri);
    }
}
