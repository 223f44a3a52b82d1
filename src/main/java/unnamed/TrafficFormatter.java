package unnamed;

import java.util.Locale;

/**
 * Splits a byte count into a speed value with two decimals and its unit, e.g. 1536 bytes gives
 * {"12.00", "kbps"}.
 */
public final class TrafficFormatter {

    private static final String[] UNITS = {"bps", "kbps", "mbps", "gbps"};

    public static String[] format(Long bytes) {
        double value = bytes * 8.0;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{String.format(Locale.US, "%.2f", value), UNITS[unit]};
    }
}
