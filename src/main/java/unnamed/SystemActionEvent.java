package unnamed;

/**
 * The EventBus event that {@code SystemActionReceiver} posts when the system action it listens for
 * arrives; it carries nothing.
 */
public class SystemActionEvent {
}
