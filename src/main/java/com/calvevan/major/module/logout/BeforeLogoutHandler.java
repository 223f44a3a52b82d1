/*
 * Acts as the adcore logout hook: writes a log entry and records a tracking event through
 * LogoutTracker, both with decoded string arguments.
 */
package com.calvevan.major.module.logout;

import com.blizzard.tool.utils.LogUtils2;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import unnamed.LogoutTracker;

public class BeforeLogoutHandler implements IBeforeLogoutHint {
    @Override
    public void run() {
        LogUtils2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        LogoutTracker.track(StringDecoder.decode(""));
    }
}
