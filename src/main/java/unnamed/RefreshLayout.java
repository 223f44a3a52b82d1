package unnamed;

/**
 * A layout that refreshes its content when pulled down; a refresh listener is told which one.
 */
public interface RefreshLayout {
}
