package unnamed;

import java.util.Objects;

/**
 * Null-safe string match of the WiFi connection code (an action against the one expected).
 */
public final class SecurityTypeMatcher {

    public static boolean matches(String expected, String actual) {
        return Objects.equals(expected, actual);
    }
}
