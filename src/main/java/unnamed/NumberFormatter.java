package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Formats a number with at most the given fraction digits, rounding up.
 */
public final class NumberFormatter {

    public static String format(double value, int fractionDigits) {
        String text;
        try {
            DecimalFormat format = new DecimalFormat("0.00");
            // No fraction digits with RoundingMode.UP: 12.01 gives "13", 12.0 stays "12".
            format.setMaximumFractionDigits(fractionDigits);
            format.setGroupingSize(0);
            format.setRoundingMode(RoundingMode.UP);
            text = format.format(value);
        } catch (Exception e) {
            text = "" + value;
        }
        return text;
    }
}
