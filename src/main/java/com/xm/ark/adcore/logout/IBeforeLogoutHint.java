package com.xm.ark.adcore.logout;

/**
 * The host's step that runs before the SDK logs the user out.
 */
public interface IBeforeLogoutHint {
    void run();
}
