package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * The end of a coin change: the account after it, or why it failed.
 */
public interface CoinCallback {

    void onFail(String error);

    void onSuccess(UserInfoBean userInfoBean);
}
