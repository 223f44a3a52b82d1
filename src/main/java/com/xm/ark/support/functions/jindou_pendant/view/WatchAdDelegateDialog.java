/*
 * Shows a full-screen dialog before a video ad, filled from the VideoAdTransitionBean passed to
 * show(adBean). show stores the bean before super.show(), so onCreate can read the bean's coin
 * reward and tips text. onCreate also starts an endless rotation on a light view and asks the user
 * service for the account's coins and balance. That request answers asynchronously and writes the
 * result into userCoinInfo. onStop clears the rotation.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.math.BigDecimal;

public class WatchAdDelegateDialog extends CustomDialog {

    private VideoAdTransitionBean videoAdBean;
    private View lightView;
    private TextView userCoinInfo;
    private TextView watchTips;

    public WatchAdDelegateDialog(Context context) {
        super(context, R.layout.scenesdk_watch_ad_delegae_layout);
        // Neither the back key nor a touch outside the dialog dismisses it, so it closes only
        // through code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void loadUserInfo() {
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // A null response leaves the coin line in its layout state, since there is nothing
                // to format.
                if (userInfoBean == null || userCoinInfo == null) {
                    return;
                }

                CoinBean userCoin = userInfoBean.getUserCoin();
                // A missing coin object is shown as 0 coins, while the balance is handed to the
                // format string as it comes.
                int coin = userCoin != null ? userCoin.getCoin() : 0;
                BigDecimal cash = userInfoBean.getBalance();

                userCoinInfo.setText(String.format(StringDecoder.decode(""), coin, cash));
                userCoinInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String errMsg) {
                if (userCoinInfo != null) {
                    // INVISIBLE rather than GONE keeps the view's space, so the rest of the layout
                    // does not shift when the request fails.
                    userCoinInfo.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void maximizeWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maximizeWindow();


        lightView = findViewById(R.id.fo_light);
        // One full turn about the view's own centre every 2500 ms, at constant speed, repeating
        // until onStop clears it.
        RotateAnimation ra = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setInterpolator(new LinearInterpolator());
        ra.setDuration(2500);
        ra.setRepeatCount(Animation.INFINITE);
        lightView.setAnimation(ra);
        ra.start();

        userCoinInfo = findViewById(R.id.user_coin_info);

        watchTips = findViewById(R.id.watch_tips);
        TextView rewardTip = findViewById(R.id.reward_coin_tip);
        // This depends on videoAdBean having been set by show(adBean) before the dialog is
        // created.
        rewardTip.setText(String.format(StringDecoder.decode(""), videoAdBean.getCoin()));

        // The user-info request returns later, so the coin line fills in after the rest of the
        // dialog is already showing.
        loadUserInfo();
        // When the bean carries no tips, a built-in decoded text is shown instead.
        if (!TextUtils.isEmpty(videoAdBean.getTips())) {
            watchTips.setText(videoAdBean.getTips());
        } else {
            watchTips.setText(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clearing here stops the infinite rotation once the dialog is no longer visible.
        if (lightView != null) {
            lightView.clearAnimation();

        }
    }

    /**
     * A null bean is ignored and the dialog is not shown. The bean is stored first so that
     * onCreate, which runs during show, can see it.
     */
    public void show(VideoAdTransitionBean adBean) {
        if (adBean == null) {
            return;
        }
        videoAdBean = adBean;
        super.show();
    }
}
