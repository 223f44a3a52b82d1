package unnamed;

/**
 * The host's choices for the SDK's loading and privacy dialogs, among them whether the SDK may
 * read the Android id (it may unless the host turns it off).
 */
public class LoadingDialogHelper {

    private static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    private boolean disableAndroidId;

    public static LoadingDialogHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDisableAndroidId() {
        return disableAndroidId;
    }
}
