package com.calvevan.major.base.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** True when the whole input matches the regex. */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }

    /** True when some part of the input matches the regex. */
    public static boolean isFind(String regex, CharSequence input) {
        return input != null && Pattern.compile(regex).matcher(input).find();
    }
}
