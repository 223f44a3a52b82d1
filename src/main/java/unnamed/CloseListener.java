package unnamed;

/**
 * Hears that the SDK's web screen was closed.
 */
public interface CloseListener {

    void onClose();
}
