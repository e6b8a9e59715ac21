package t1;

import androidx.media3.ui.TimeBar;

/** A media3 time bar. */
public interface H_2 {
    TimeBar timeBar();

    static H_2 of(TimeBar timeBar) {
        return () -> timeBar;
    }
}
