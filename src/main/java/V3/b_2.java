package V3;

import android.net.Uri;

/** media3's SubtitleConfiguration.Builder: a mime type, selection flags, the file, the language, an id. */
public final class b_2 {
    public String a;
    public int b;
    public Uri d;
    public String e;
    public String g;
}
