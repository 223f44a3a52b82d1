/*
 * Builds a debug panel through which a tester can run three ad checks by typing a value: a splash
 * test screen, a load-and-show of an ad, and a feed test dialog. A fourth, copyable item shows the
 * data of the last ad load. The ad edit item stores its AdWorker in the shared field worker, which
 * the copy item's defaultValue reads. The ad listener tells the copy item to refresh after a load
 * succeeds or fails, so the panel can show the new data. Construct the object first, then call
 * showDebugPage to add the four items and display them.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.DebugTools;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Holds the four panel items and the ad worker they share, all created in the constructor.
 */
class AdShowDebug {
    /**
     * Edit item whose value is passed to SplashTestActivity.start.
     */
    private DebugModelItem splashItem;
    /**
     * Edit item whose value names the scene for a fresh AdWorker load.
     */
    private DebugModelItem adItem;
    /**
     * Edit item whose value is passed to FeedTestDialogActivity.showDialog.
     */
    private DebugModelItem feedItem;
    /**
     * Used as the context for the feed dialog and the ad failure toasts.
     */
    private Activity activity;
    /**
     * Null until the ad item's value is first changed, then replaced by a new worker on each
     * change; while null, the copy item shows an empty string.
     */
    private AdWorker worker;
    /**
     * Assigned last in the constructor, but the ad listener reads it only when a load callback
     * fires, so the listener sees the built item provided no callback runs during construction.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;

    AdShowDebug(Activity activity) {
        this.activity = activity;

        // The title and prefilled value come from decoded constants; only onChangeValue acts on
        // input.
        splashItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String showTitle() {
                String str = StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return str;
            }

            @Override
            public String defaultValue() {
                String str = StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {

                }
                return str;
            }

            @Override
            public boolean onChangeValue(Context context, String editValue) {
                try {
                    // Any exception from starting the screen is printed and reported as false, so
                    // the item can tell the edit was not applied; otherwise it returns true.
                    SplashTestActivity.start(context, editValue);
                } catch (Exception e) {
                    e.printStackTrace();
                    if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }
                if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }

        });
        adItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {

            @Override
            public String showTitle() {
                String str = StringDecoder.decode("");
                if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return str;
            }

            @Override
            public String defaultValue() {
                String str = StringDecoder.decode("");
                if (Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return str;
            }

            @Override
            public boolean onChangeValue(Context context, String editValue) {
                try {
                    //进行广告加载
                    worker = new AdWorker(Utils.getApp(), new SceneAdRequest(editValue), null, new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is shown on whatever activity is on top when loading
                            // finishes, which need not be the activity this panel was opened from.
                            worker.showAdDefault(ActivityUtils.getTopActivity());
                            // Makes the copy item read worker.getAdsData() again, now that a load
                            // has produced data.
                            copyItem.getUpdateListener().update();
                            if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onAdShowFailed() {
                            super.onAdShowFailed();
                            // Show failures only raise a toast; the copy item is not refreshed
                            // here.
                            Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                            if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onAdFailed(String errorMsg) {
                            super.onAdFailed(errorMsg);
                            // The load error text is appended to the decoded prefix so the tester
                            // sees the reason.
                            Toast.makeText(activity, StringDecoder.decode("") + errorMsg, Toast.LENGTH_SHORT).show();
                            // Refreshed on load failure too, so the copy item reflects whatever
                            // data this failed worker reports.
                            copyItem.getUpdateListener().update();
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                    });
                    // Starts the load; true below only means the request was started without
                    // throwing, and the outcome arrives through the listener above.
                    worker.reloadAll();

                } catch (Exception e) {
                    e.printStackTrace();
                    if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return false;
                }
                if (Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        });
        feedItem = new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {

            @Override
            public String showTitle() {
                String str = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return str;
            }

            @Override
            public String defaultValue() {
                String str = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return str;
            }

            @Override
            public boolean onChangeValue(Context context, String editValue) {
                try {
                    // Opens the dialog on the stored activity rather than on the context passed
                    // in; a throw is printed and reported as false.
                    FeedTestDialogActivity.showDialog(activity, editValue);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (Math.floorDiv(12,10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return false;
                }
                if (Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return true;
            }
        });
        // The factory's result is cast so that getUpdateListener is reachable from the ad
        // listener.
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().createCopyItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                String str = StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return str;
            }

            @Override
            public String defaultValue() {
                // Read again each time the item asks for its value, so after an update it returns
                // the ads data of the latest worker, or an empty string if no ad load has started.
                if (worker != null) {
                    String adsData = worker.getAdsData();
                    if ((64l * 1024 * 1024) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return adsData;
                }
                if (Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return "";
            }
        });
    }

    /**
     * Each call builds a new DebugModel but reuses the same four item instances, in splash, feed,
     * ad, copy order.
     */
    public void showDebugPage() {
        final DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(""));
        debugModel.appendItem(this.splashItem)
            .appendItem(this.feedItem)
            .appendItem(this.adItem)
            .appendItem(this.copyItem);
        DebugTools.with(Utils.getApp()).appendDebugModel(
            debugModel
        ).show();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
