package t1;

import androidx.media3.ui.TimeBar;

/** media3's TimeBar.OnScrubListener: {@code e} start, {@code m} move, {@code a} stop. */
public interface G_2 extends TimeBar.OnScrubListener {
    void a(H_2 timeBar, long position, boolean canceled);

    void e(H_2 timeBar, long position);

    void m(H_2 timeBar, long position);

    @Override
    default void onScrubStart(TimeBar timeBar, long position) {
        e(H_2.of(timeBar), position);
    }

    @Override
    default void onScrubMove(TimeBar timeBar, long position) {
        m(H_2.of(timeBar), position);
    }

    @Override
    default void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        a(H_2.of(timeBar), position, canceled);
    }
}
