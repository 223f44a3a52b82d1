package com.xm.ark.base.logout;

/**
 * The wording of the SDK's logout screen that the host can choose: InfoClear speaks of clearing the
 * user's information instead of closing the account.
 */
public enum LogoutUiStyle {
    InfoClear
}
