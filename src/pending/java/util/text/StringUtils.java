/*
 * Static helpers that build strings by concatenation or StringBuilder appends, plus one linear
 * mapping of a float. With plain concatenation, a null argument shows up as the text null.
 */
package util.text;

import androidx.recyclerview.widget.RecyclerView;

import c.k.b.m;

public class StringUtils {

    /**
     * Shifts value by start, scales it, then adds offset: value 5, start 2, factor 3 and offset 1
     * give (5-2)*3+1 = 10.
     */
    public static float mapRange(float value, float start, float factor, float offset) {
        return (value - start) * factor + offset;
    }

    /**
     * Appends to the caller's builder, so its earlier contents lead the returned text and it keeps
     * the new part.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder newBuilderOfThree(String one, String two, String three) {
        StringBuilder builder = new StringBuilder();
        builder.append(one).append(two).append(three);
        return builder;
    }

    public static String concatInt(String one, int two) {
        return one + two;
    }

    public static String concatIntPair(String one, int two, String three, int four) {
        // Concatenation runs left to right, so the ints become text: "a", 1, "b", 2 gives "a1b2".
        return one + two + three + four;
    }

    public static String concatObject(String one, m two, String three) {
        return  one + two + three;
    }

    public static String concatTwo(String one, String two) {
        return one + two;
    }

    public static String concatThree(String one, String two, String three) {
        return one + two + three;
    }

    /**
     * Mutates the given builder, so its existing contents lead the returned string and stay
     * changed afterwards.
     */
    public static String appendTwo(StringBuilder builder, String one, String two) {
        builder.append(one);
        builder.append(two);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String any) {
        StringBuilder builder = new StringBuilder();
        builder.append(any);
        return  builder;
    }

}
