package p0;

import androidx.media3.common.MimeTypes;

/** media3's MimeTypes.normalizeMimeType. */
public final class F_2 {
    private F_2() { }

    public static String j(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
