/*
 * Static entry points that open in-app pages by building a URL string and handing it to
 * LaunchHelper.launchPage with the caller's Context. Most URLs join decoded fragments around a
 * host taken from NetSeverUtils, either getBaseHost or getHost2. Several of them also append the
 * product id and current channel read from the IModuleSceneAdService that ModuleService returns.
 * The agreement and policy pages prefer a URL configured on that service when it is non-empty. The
 * two promote methods hand off to the PromoteManager instance for the context, and the class keeps
 * no state of its own between calls.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;

public class FunctionEntrance {


    public static void launchWheelActivity(Context context){
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void launchTreasureActivity(Context context){
        // Built on the base host, as are the magic store, fruit machine, scratch card and idiom
        // pages; the withdraw, feedback, pay and settings pages use getHost2 instead.
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void launchMagicStore(Context context){
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void launchFruitMachine(Context context){
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void launchScratchCard(Context context){
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void launchNewIdiomActivity(Context context){
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void launchWithDrawActivity(Context context){
        // Switches to getHost2, so changing the base host does not move this page or the others
        // built on the second host.
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getHost2() + StringDecoder.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void launchUserFeedBackActivity(Context context){
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getHost2() + StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {}
    }

    public static void launchUserDataList(Context context){
        // The service returned here is dereferenced at once, so a registered IModuleSceneAdService
        // implementation must exist before this is called.
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = sceneAdService.getPrdId();
        String channel = sceneAdService.getCurChannel();
        // Builds the URL as host2 + fragment + prdId + fragment + channel. For example, with prdId
        // "p" and channel "c", the result is host2, then fragment A, then "p", then fragment B,
        // then "c". The next line wraps it in two more decoded fragments.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channel;
        LaunchHelper.launchPage(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void launchCallPayPage(Context context){
        // Shares the getHost2 base with the withdraw and feedback pages and differs from them only
        // in its decoded fragments.
        LaunchHelper.launchPage(context, StringDecoder.decode("") + NetSeverUtils.getHost2() + StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {}
    }

    public static void launchSettingActivity(Context context, SettingBean settingBean){
        // The settingBean argument plays no part in the URL; only the host and the decoded
        // fragments do.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("");
        LaunchHelper.launchPage(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }



     /**
      * 获取推广链接
      * @param context context
      */
     public static void getPromoteLink(Context context, int promotePageType, IPromoteCallback promoteCallback) {
          // The link arrives through promoteCallback rather than as a return value, so callers
          // must act on it inside the callback.
          PromoteManager.getInstance(context).getLink(promotePageType,promoteCallback);
          if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
          }
     }

     /**
      * 跳转到推广链接落地页
      * @param context context
      */
     public static void launchPromoteLinkPage(Context context, int promotePageType) {
          // Resolving and opening the link is left to PromoteManager; this method only passes the
          // page type through.
          PromoteManager.getInstance(context).jumpLink(promotePageType);
          if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
          }
     }



    /**
     * 跳转用户协议
     * @param context
     */
    public static void launchAgreementPage(Context context) {
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = sceneAdService.getPrdId();
        String channel = sceneAdService.getCurChannel();
        String agreementPageUrl = sceneAdService.getAgreementPageUrl();
        // Two decoded fragments sit between the host and prdId here, while launchUserDataList uses
        // one, so the path shapes are not interchangeable.
        String url= NetSeverUtils.getHost2() + StringDecoder.decode("") + StringDecoder.decode("")
                + prdId + StringDecoder.decode("") + channel;
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the built URL is
        // kept. A non-empty configured URL replaces it entirely and drops the prdId and channel
        // parts.
        if(!TextUtils.isEmpty(agreementPageUrl)){
            url = agreementPageUrl;
        }
        // The wrapping fragments are still applied to an overriding URL, so a configured agreement
        // URL reaches LaunchHelper in the same wrapped form as the default.
        LaunchHelper.launchPage(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 跳转隐私政策
     * @param context
     */
    public static void launchPolicyPage(Context context) {
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = sceneAdService.getPrdId();
        String channel = sceneAdService.getCurChannel();
        String policyPageUrl = sceneAdService.getPolicyPageUrl();
        String url= NetSeverUtils.getHost2() + StringDecoder.decode("") + StringDecoder.decode("")
                + prdId + StringDecoder.decode("") + channel;
        // Mirrors the agreement page: a non-empty getPolicyPageUrl value wins over the built host2
        // URL, and null or "" keeps the built one.
        if(!TextUtils.isEmpty(policyPageUrl)){
            url = policyPageUrl;
        }
        LaunchHelper.launchPage(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 依赖第三方sdk
     * @param context
     */
    public static void relyThirdSDKPage(Context context) {
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = sceneAdService.getPrdId();
        String channel = sceneAdService.getCurChannel();
        // Same shape as launchUserDataList, with one fragment before prdId and one before channel;
        // only the decoded pieces tell this page apart.
        String url= NetSeverUtils.getHost2() + StringDecoder.decode("")
                + prdId + StringDecoder.decode("") + channel;
        LaunchHelper.launchPage(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

     /**
      * 应用权限说明
      * @param context
      */
     public static void appPermissionsPage(Context context) {
         IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
         String prdId = sceneAdService.getPrdId();
         String channel = sceneAdService.getCurChannel();
         // Built exactly like relyThirdSDKPage from host2, prdId and channel. No configured
         // override is consulted here, unlike the agreement and policy pages.
         String url = NetSeverUtils.getHost2() + StringDecoder.decode("")
                 + prdId + StringDecoder.decode("") + channel;
         LaunchHelper.launchPage(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
         if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
             System.out.println("code to eat roast chicken");
         }
    }
}
