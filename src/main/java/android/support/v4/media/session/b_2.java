package android.support.v4.media.session;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.util.CursorUtil;

import java.net.NetworkInterface;
import java.util.Locale;

/** Room's CursorUtil, a log call and two app helpers (the device MAC address, a readable speed). */
public final class b_2 {
    private b_2() { }

    /** The column's index; throws when the cursor has no such column. */
    public static int f(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    /** The column's index, or -1 when the cursor has no such column. */
    public static int e(Cursor cursor, String column) {
        return CursorUtil.getColumnIndex(cursor, column);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * The device's MAC address as "AA:BB:CC:DD:EE:FF": the wired interface's, else the wireless
     * one's, else Android's placeholder address when neither can be read.
     */
    public static String g(Context context) {
        for (String name : new String[] {"eth0", "wlan0"}) {
            try {
                NetworkInterface network = NetworkInterface.getByName(name);
                byte[] address = network == null ? null : network.getHardwareAddress();
                if (address == null || address.length == 0) continue;
                StringBuilder mac = new StringBuilder();
                for (byte part : address) {
                    if (mac.length() > 0) mac.append(':');
                    mac.append(String.format(Locale.US, "%02X", part));
                }
                return mac.toString();
            } catch (Exception ignored) {
                // try the next interface
            }
        }
        return "02:00:00:00:00:00";
    }

    /** A speed given in bits per second, as bits ("1.5 Mbps") or as bytes ("187.5 KB/s"). */
    public static String k(double bitsPerSecond, boolean asBits) {
        double value = asBits ? bitsPerSecond : bitsPerSecond / 8;
        String[] units = asBits ? new String[] {"bps", "Kbps", "Mbps", "Gbps"} : new String[] {"B/s", "KB/s", "MB/s", "GB/s"};
        int unit = 0;
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
