package unnamed;

/**
 * The host's check before the SDK opens a page, handed to the SDK in its params.
 */
public interface LaunchPageChecker<T> {
}
