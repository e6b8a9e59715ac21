package playback;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Measures the device's download while a stream plays: message 1 reads the bytes received so far,
 * reports the total since the start and the rate since the last tick to {@link #callback}, and
 * comes again a second later while {@link #isStarted}.
 */
public final class PlaybackTicker {
    /** Told each second: bytes received since the ticker started, and bytes per second. */
    public interface Callback {
        void onTick(long totalBytes, long bytesPerSecond);
    }

    public boolean isStarted;
    public Callback callback;
    /** The time of the last reading (elapsedRealtime). */
    public long lastTime;
    /** The bytes received at the first and at the last reading; -1 before any. */
    public long startBytes = -1L;
    public long lastBytes = -1L;

    public final Handler tickerHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) return false;
        tick();
        if (isStarted) message.getTarget().sendEmptyMessageDelayed(1, 1000);
        return true;
    });

    private void tick() {
        long received = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        if (received < 0) return;
        if (startBytes < 0) startBytes = received;
        if (lastBytes >= 0 && now > lastTime && callback != null) {
            callback.onTick(received - startBytes, (received - lastBytes) * 1000 / (now - lastTime));
        }
        lastBytes = received;
        lastTime = now;
    }

    /** Drops any reading still queued. */
    public void flush() {
        tickerHandler.removeCallbacksAndMessages(null);
    }
}
