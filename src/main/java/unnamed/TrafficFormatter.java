package unnamed;

import java.util.Locale;

/**
 * Splits a speed reading of the engine into a value with two decimals and its unit, on the scale
 * the speed model uses for Mbps (bytes * 8 / 1024 / 128): 16384 gives {"1.00", "mbps"}.
 */
public final class TrafficFormatter {

    private static final String[] UNITS = {"kbps", "mbps", "gbps"};

    public static String[] format(Long bytes) {
        double value = bytes * 8 / 128.0;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{String.format(Locale.US, "%.2f", value), UNITS[unit]};
    }
}
