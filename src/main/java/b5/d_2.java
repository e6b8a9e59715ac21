package b5;

import com.zeugmasolutions.localehelper.Locales;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The locale-helper library's Locales: {@code a} gives the set of right-to-left language codes. */
public final class d_2 {
    public static final Lazy a = LazyKt.lazy(() -> Locales.INSTANCE.getRTL());

    private d_2() { }
}
