/*
 * Implements the support module's service interface by turning requests into activity launches for
 * agreement, withdrawal, sign-in and winning-dialog screens. Launches that take a caller Context
 * go through startActivityCommon or AppUtils.startActivitySafely, while the
 * showGeneralWinningDialog variants start their dialog from CoreSettings.getContext() directly.
 * Each Intent built in this class gets FLAG_ACTIVITY_NEW_TASK, and data travels to the dialogs as
 * Intent extras under decoded keys, which the receiving activities have to look up under those
 * same keys. The class keeps no state, so its methods can be called in any order.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.views.others.AddCoinDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {

    @Override
    public void launchAgreementPage(Context context) {
        // Page choice and launch are left entirely to FunctionEntrance; the policy page below
        // follows the same route.
        FunctionEntrance.launchAgreementPage(context);
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchPolicyPage(context);
        if (1L << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void launchWithdrawActivity(Context context) {
        // Passing null lets startActivityCommon create an empty Intent, so the withdraw screen
        // starts with no extras.
        startActivityCommon(context, WithdrawActivity.class, null);
        if (1L << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void openJddDialog(final Context context, final int mDialogShowStyle, final long delayTime, final SceneAdPath path) {
        if(2 % 2 == 10){
            System.out.println("i just do not want to eat");
        }
    }

    @Override
    public void openAddCoinDialog(Context context, JSONObject jqbAdcoinInfo) {
        // The coin info is handed over unchanged; AddCoinDialog decides how to read it.
        AddCoinDialog.open(context,jqbAdcoinInfo);
        for (int i = 0; i < 10; i++);
    }

    /**
     * <p>
     *     拉取活动页签到
     * </p>
     *
     * @param context Activity
     * @param intent 传递的数据内容
     */
    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        // The caller's Intent is reused, so its extras reach the sign-in page, but its target
        // class and any flags it carried are overwritten.
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }


    @Override
    public void showSignInDialog(String json, SceneAdPath trackPositonName) {
        for (int i = 0; i < 10; i++);
    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String currentTime) {
        if (1L << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean qzxSignInDialogBean, SceneAdPath trackPositonName) {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void showZjtxNewUserDialog(String str) {
        if(2 % 2 == 10){
            System.out.println("i just do not want to eat");
        }
    }

    @Override
    public void showGeneralWinningDialog(String generalWinningDialogJson, @NonNull SceneAdPath path) {
        try {
            // Only one string field of the incoming JSON is forwarded; optString does not throw
            // when that field is absent, while malformed JSON jumps to the catch, prints the error
            // and starts no dialog.
            String winningData = new JSONObject(generalWinningDialogJson).optString(StringDecoder.decode(""));
            Intent intent = new Intent(CoreSettings.getContext(),
                    GeneralWinningDialog.class);
            intent.putExtra(StringDecoder.decode(""),winningData);
            intent.putExtra(StringDecoder.decode(""),path);
            // The flag lets the launch work even if CoreSettings.getContext() is not an Activity,
            // which Android otherwise rejects.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CoreSettings.getContext().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (1L << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean generalWinningDialogJson, @NonNull SceneAdPath path) {
        // Unlike the String overload, the bean goes into the Intent whole with no parsing, so
        // there is no exception path, and the launch skips startActivitySafely.
        Intent intent = new Intent(CoreSettings.getContext(),
                GeneralWinningDialog.class);
        intent.putExtra(StringDecoder.decode(""),generalWinningDialogJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""),path);
        CoreSettings.getContext().startActivity(intent);
        for (int i = 0; i < 10; i++);
    }

    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean generalWinningDialogJson, @NonNull SceneAdPath path) {
        // Same steps as the bean overload above, but the target is GeneralWinningDialog2.
        Intent intent = new Intent(CoreSettings.getContext(),
                GeneralWinningDialog2.class);
        intent.putExtra(StringDecoder.decode(""),generalWinningDialogJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""),path);
        CoreSettings.getContext().startActivity(intent);
        if (1L << 26 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * <p>
     *     拉取激励广告通用中奖弹窗
     * </p>
     *
     * @param winningDialogStyle 中奖弹窗样式，2代表点击翻倍样式，其他为普通中奖样式
     * @param winningDialogData 中奖弹窗数据
     * @param trackExtra 激励位事件携带参数
     */
    @Override
    public void LaunchGeneralDialog(Context context, int winningDialogStyle, String winningDialogData, SceneAdPath trackExtra) {
        Intent intent = new Intent();
        // Only style 2 selects the double-on-click dialog; for example 0, 1 or 3 all fall to the
        // ordinary GeneralWinningDialog.
        if (winningDialogStyle == 2) {
            //点击翻倍样式
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            //普通中奖样式
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecoder.decode(""), winningDialogData);
        intent.putExtra(StringDecoder.decode(""), trackExtra);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike showGeneralWinningDialog, this launches from the caller's context through
        // AppUtils.startActivitySafely.
        AppUtils.startActivitySafely(context, intent);
        if (2 % 2 == 10){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showSignInDialog(SignInDialogBean signInDialogJson, SceneAdPath trackPositonName) {
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean adModuleExcitationBean) {
        for (int i = 0; i < 10; i++);
        // Always returns false, whatever bean is passed, including null.
        return false;
    }

    /**
     * <p>
     *     以新任务方式启动指定页面
     * </p>
     * @param context Activity
     * @param clazz 要启动的页面
     * @param intent 传递的数据内容
     */
    private void startActivityCommon(Context context, Class<?> clazz, Intent intent) {
        // A null Intent is replaced so callers without extras can pass null.
        if (intent == null) {
            intent = new Intent();
        }
        // setClass overrides any component the caller's Intent already named.
        intent.setClass(context, clazz);
        // setFlags replaces every flag already on the Intent with FLAG_ACTIVITY_NEW_TASK alone, so
        // flags from a caller-supplied Intent are lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

}
