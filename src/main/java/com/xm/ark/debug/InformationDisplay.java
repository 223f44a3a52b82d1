/*
 * Builds a debug page of device and account details, such as ids, network, activation data,
 * developer settings and location, as a list of copyable setting items. Most values are read once
 * while the page is built and wrapped by createSettingItem. The IP entry and the three activation
 * entries are anonymous items whose defaultValue computes the text when it is called. All titles
 * and fixed texts come from StringDecoder, and buildDebugModel appends the items to one DebugModel
 * in a fixed order.
 */
package com.xm.ark.debug;

import android.app.Activity;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.DeviceActivateBean;
import unnamed.ActivateManager;

class InformationDisplay {


    /**
     * Wraps an already computed value and title in a copy item, so the value is fixed at the
     * moment this is called and later changes are not reflected.
     */
    private static DebugModelItem createSettingItem(String showContent, String title) {
        return new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return title;
                    }

                    @Override
                    public String defaultValue() {
                        return showContent;
                    }
                });
    }


    /**
     * The activity is passed to the APN lookup and to DebugModel.newDebugModel, while the other
     * lookups use the context from CoreSettings.
     */
    static DebugModel buildDebugModel(Activity activity) {
        DebugModelItem cMobileName = createSettingItem(CoreSettings.getMobileName(), StringDecoder.decode(""));
        // Compares the Android id in use with the device's own id, and the result only chooses
        // which decoded label the Android id row gets.
        boolean usesDeviceAndroidId = Machine.getAndroidId(CoreSettings.getContext()).equals(Machine.getDeviceAndroidId(CoreSettings.getContext()));
        String desc = usesDeviceAndroidId ? StringDecoder.decode("") : StringDecoder.decode("");
        DebugModelItem cAndroid = createSettingItem(Machine.getAndroidId(CoreSettings.getContext()), desc);

        DebugModelItem cIP = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode("");
                    }

                    // Unlike the rows built by createSettingItem, the user service is queried each
                    // time this runs rather than once at build time.
                    @Override
                    public String defaultValue() {
                        WxUserLoginResult wxLoginInfo = ModuleService.getService(IUserService.class).getWxUserInfo();
                        // Without WeChat login info there is no IP or city, so a decoded
                        // placeholder is shown instead.
                        if (wxLoginInfo == null) {
                            return StringDecoder.decode("");
                        }
                        return wxLoginInfo.getCurrentIp() + "\n" + wxLoginInfo.getCurrentCity();
                    }
                });

        DebugModelItem cOAID = createSettingItem(CoreSettings.getDeviceIds().getOaid(), StringDecoder.decode(""));

        DebugModelItem cAAID = createSettingItem(CoreSettings.getDeviceIds().getCdid(), StringDecoder.decode(""));

        // This row always shows an empty value under its decoded title.
        DebugModelItem cIMEC = createSettingItem("", StringDecoder.decode(""));

        DebugModelItem cAPN = createSettingItem(CoreSettings.getApn(activity), StringDecoder.decode(""));
        // The bean is fetched once and captured by the three anonymous items below, so they all
        // show the same snapshot and each one guards against null on its own.
        DeviceActivateBean activateBean = ActivateManager.getInstance().getDeviceActivateBean();
        DebugModelItem sceneChange = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
               return  StringDecoder.decode("");
            }

            @Override
            public String defaultValue() {
                // sceneNum goes through String.valueOf, while showTime and videoNum below are
                // returned directly.
                return (null == activateBean) ? StringDecoder.decode("") : String.valueOf(activateBean.sceneNum);
            }
        });
        DebugModelItem showTime = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode("");
            }

            @Override
            public String defaultValue() {
                return (null == activateBean) ? StringDecoder.decode("") : activateBean.showTime;
            }
        });
        DebugModelItem videoNum = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode("");
            }

            @Override
            public String defaultValue() {
                return (null == activateBean) ? StringDecoder.decode("") : activateBean.videoNum;
            }
        });
        DebugModelItem cActiveTime = createSettingItem(String.valueOf(CoreSettings.getActivateTime()), StringDecoder.decode(""));
        DebugModelItem cVerCode = createSettingItem(CoreSettings.getVersionName(CoreSettings.getApplication()), StringDecoder.decode(""));
        // The VPN check runs once here, and its result only chooses between two decoded status
        // texts.
        boolean vpnStatus = NetUtil.isVPN();
        DebugModelItem cVPN = createSettingItem(vpnStatus ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));


        DebugModelItem cEFStarted = createSettingItem(Machine.isOpenDevelopmentSettings(CoreSettings.getContext()) ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));

        DebugModelItem cUsbStarted = createSettingItem(Machine.isOpenUsbDebug(CoreSettings.getContext()) ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));

        // When a location is present, the first two array elements are joined with a decoded
        // separator, and a null result shows a decoded placeholder instead.
        double[] location = Machine.getLocation(CoreSettings.getContext());
        DebugModelItem cLocation = createSettingItem(location != null ?
                location[0] + StringDecoder.decode("") + location[1] : StringDecoder.decode(""),
                StringDecoder.decode(""));
        // The page shows rows in append order, which differs from the order in which the items
        // were created above, for example the mobile name comes after the ids.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(""))
                .appendItem(cAndroid)
                .appendItem(cIP)
                .appendItem(cOAID)
                .appendItem(cAAID)
                .appendItem(cIMEC)
                .appendItem(cMobileName)
                .appendItem(cAPN)
                .appendItem(sceneChange)
                .appendItem(showTime)
                .appendItem(videoNum)
                .appendItem(cActiveTime)
                .appendItem(cVerCode)
                .appendItem(cVPN)
                .appendItem(cEFStarted)
                .appendItem(cUsbStarted)
                .appendItem(cLocation);
    }
}
