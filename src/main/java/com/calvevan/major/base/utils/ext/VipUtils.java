package com.calvevan.major.base.utils.ext;

/**
 * Whether the user holds a paid membership. Membership is bought through the SDK's in-app
 * purchase service, which answers "not paid" here, so no user is a member.
 */
public final class VipUtils {

    public static boolean isVipUser() {
        return false;
    }
}
