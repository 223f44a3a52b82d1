package com.xm.ark.deviceActivate.operation;

/**
 * The state of the user's account as the SDK's logout and stop screens see it: whether a logout
 * is pending or done, when, and whether the stop notice is on screen.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private boolean loggedIn;
    private boolean loggedOut;
    private long logoutTime;
    private boolean showing;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** True while the account's logout is pending. */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** True once the account is logged out. */
    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    /** Records the account's logout state as the server answered it, and its time. */
    public void logout(boolean loggedIn, boolean loggedOut, long logoutTime) {
        this.loggedIn = loggedIn;
        this.loggedOut = loggedOut;
        this.logoutTime = logoutTime;
    }

    /** Whether the stop notice is on screen. */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
