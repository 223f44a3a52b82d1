package unnamed;

import java.util.Locale;

/**
 * Writes a byte count with two decimals in the largest unit it fills: 1536 gives "1.50KB".
 */
public final class ByteFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static String format(Long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f", value) + UNITS[unit];
    }
}
