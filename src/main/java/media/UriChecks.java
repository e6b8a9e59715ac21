package media;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/** Glide's MediaStoreUtil under the name MediaUriLoader uses. */
public final class UriChecks {
    private UriChecks() { }

    public static boolean isMediaStoreUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }
}
