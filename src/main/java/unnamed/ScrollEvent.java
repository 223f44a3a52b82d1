package unnamed;

/**
 * What a pull-to-refresh layout tells its ScrollListener when it is pulled down to refresh.
 */
public final class ScrollEvent {
}
