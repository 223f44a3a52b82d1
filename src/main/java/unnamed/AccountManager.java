package unnamed;

/**
 * The SDK user's sign-in state. Sign-in is a stand-in that answers "not signed in", and nothing
 * here signs a user in, so isLogin is false.
 */
public final class AccountManager {

    public static boolean isLogin() {
        return false;
    }
}
