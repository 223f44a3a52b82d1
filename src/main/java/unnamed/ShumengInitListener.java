package unnamed;

/**
 * Hears the end of the ShuMeng device-id start: whether the id is usable, and the id.
 */
public interface ShumengInitListener {
    void onInitResult(boolean success, String cdid);
}
