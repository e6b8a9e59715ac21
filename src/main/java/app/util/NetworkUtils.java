package app.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Locale;

/** The device's MAC address and a readable network speed. */
public final class NetworkUtils {
    private NetworkUtils() { }

    /**
     * The device's MAC address as "AA:BB:CC:DD:EE:FF": the wired interface's, else the wireless
     * one's, else Android's placeholder address when neither can be read.
     */
    public static String getMacAddress(Context context) {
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
    public static String formatSpeed(double bitsPerSecond, boolean asBits) {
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
