/*
 * Wraps an AdWorker so that each of its ad callbacks is passed on to an optional IAdListenerExt,
 * and adds a risk-control layer around reward videos. When SceneAdSdkExt.isRiskEnabled() is true
 * and the current ad is a reward video, showing it registers SensorHelper for gyroscope updates
 * and increments a show counter in preferences. Closing it unregisters the sensor and starts
 * RewardVideoLauncher. load() and loadPushCacheSafe() ask isRewardAdAllowed() before loading a
 * reward-video position, and a refusal reports onAdFailed and saves a risk JSON through
 * CoreSettings instead of loading. Most other members delegate to adWorker and return a default
 * when it is null.
 */
package com.xm.ark.ext

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.calvevan.app.StringDecoder
import com.xm.ark.adcore.ad.data.AdInfoData
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean
import com.xm.ark.adcore.ad.listener.AdListener
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.ad.source.AdSource
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.CoreSettings
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.adcore.core.IAdListener2
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.sp.SharePrefenceUtils
import risk.control.reward.internal.AngleChangeListener
import risk.control.reward.internal.RewardRecorder
import risk.control.reward.internal.RewardVideoLauncher
import risk.control.reward.internal.SensorHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AngleChangeListener so that SensorHelper.create(context, this) in init can deliver
 * tilt readings back to onAngleXChanged. The listener parameter's type is assigned below to both
 * IAdListener and IAdListener2, so IAdListenerExt is a subtype of both.
 */
class AdWorkerExt(
    context: Context,
    request: SceneAdRequest,
    params: AdWorkerParams?,
    adListener: IAdListenerExt?
) :
    AngleChangeListener {
    /**
     * Nullable even though init always assigns it; load() and loadPushCacheSafe() still return
     * early without any callback when it is null.
     */
    @JvmField
    var context: Context? = null
    /**
     * Copied from request.adProductId and passed to SceneAdSdkExt.isRewardVideoAdPosition to
     * decide whether the reward-video gate applies at all.
     */
    @JvmField
    var productId: String? = null
    /**
     * Single preferences instance used by onAdClosed, onAdLoaded and onAngleXChanged; onAdShowed,
     * isRewardAdAllowed and reportUserRiskInfo each open their own instance instead.
     */
    @JvmField
    var prefs: SharePrefenceUtils? = null
    /**
     * Its sensorManager is fetched lazily in onAdShowed and set back to null in onAdClosed, so
     * each shown reward video gets one register and one unregister.
     */
    @JvmField
    var sensorHelper: SensorHelper? = null
    @JvmField
    var adWorker: AdWorker? = null
    /**
     * Read again at every callback rather than captured once, so a later setAdListener call
     * redirects all following events.
     */
    @JvmField
    var adListener: IAdListenerExt? = null

    /**
     * Secondary constructors fill the missing arguments with null; with a null listener the
     * callbacks still do their risk bookkeeping but notify nobody.
     */
    constructor(context: Context, request: SceneAdRequest) : this(
        context,
        request,
        null
    ) {
    }

    constructor(context: Context, request: SceneAdRequest, params: AdWorkerParams?) : this(
        context,
        request,
        params,
        null
    ) {
    }

    /**
     * Assigns prefs and sensorHelper before creating the AdWorker, so the callbacks below can use
     * both with !! once the worker starts reporting events.
     */
    init {
        this.context = context
        productId = request.adProductId
        prefs = SharePrefenceUtils(context, StringDecoder.decode(""))
        sensorHelper = SensorHelper.create(context, this)
        this.adListener = adListener
        // Every override follows the same shape: optional risk bookkeeping first, then a
        // null-checked forward of the same event to the current adListener.
        adWorker = AdWorker(context, request, params, object : AdListener() {
            override fun onAdClicked() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdClicked()
            }

            override fun onAdClosed() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                // The risk-only work runs only if adWorker exists, risk is enabled and the
                // worker's adInfo says REWARD_VIDEO; in every branch the listener still receives
                // onAdClosed afterwards.
                if (adWorker != null) {
                    if (SceneAdSdkExt.isRiskEnabled()) {
                        val adInfoData = adWorker!!.adInfo
                        if (adInfoData != null && adInfoData.adSourceType == AdSourceType.REWARD_VIDEO) {
                            // Stop listening to the gyroscope once the reward video is closed
                            val helper = sensorHelper!!
                            val manager = helper.sensorManager
                            // The manager is null when onAdShowed never registered, for example
                            // when the context reference had been cleared, so unregistering is
                            // skipped; clearing it makes the next show fetch a fresh manager.
                            if (manager != null) {
                                manager.unregisterListener(helper)
                                helper.sensorManager = null
                            }
                            // Boolean read with default false and handed to the launcher as its
                            // fourth argument.
                            val rewardCountingMode = prefs!!.getBoolean(StringDecoder.decode(""), false)
                            val message = StringDecoder.decode("") + rewardCountingMode
                            StringDecoder.decode("")
                            // A new RewardVideoLauncher is built on every qualifying close; all
                            // arguments except rewardCountingMode are fixed literals.
                            RewardVideoLauncher(context).launch(
                                false,
                                null,
                                false,
                                rewardCountingMode,
                                false,
                                true,
                                null,
                                null
                            )
                        }
                    } else {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }
                } else {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdClosed()
            }

            // errorMsg is forwarded unchanged, including when it is null.
            override fun onAdFailed(errorMsg: String?) {
                val message = StringDecoder.decode("") + errorMsg
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdFailed(errorMsg)
            }

            override fun onAdLoaded() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                // Writes false to a preference boolean on every successful load, whether or not
                // risk control is enabled.
                prefs!!.putBoolean(StringDecoder.decode(""), false)
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdLoaded()
            }

            override fun onAdShowFailed() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdShowFailed()
            }

            override fun onAdShowed() {
                var text = ""
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (adWorker != null) {
                    if (SceneAdSdkExt.isRiskEnabled()) {
                        val adInfoData = adWorker!!.adInfo
                        if (adInfoData != null && adInfoData.adSourceType == AdSourceType.REWARD_VIDEO) {
                            // Start listening to the gyroscope while the reward video is shown
                            val helper = sensorHelper!!
                            val reference = helper.contextRef
                            // Registration needs a live Context; if contextRef is null or cleared
                            // no sensor is registered, but the reward mark and show counter below
                            // are still updated.
                            if (reference?.get() != null) {
                                // The SensorManager is looked up only once and then reused for
                                // later shows until onAdClosed clears it.
                                if (helper.sensorManager == null) {
                                    helper.sensorManager = helper.contextRef!!.get()!!
                                        .getSystemService(StringDecoder.decode("")) as SensorManager
                                }
                                // On a device without a gyroscope getDefaultSensor returns null,
                                // in which case no gyroscope events reach the helper.
                                helper.sensorManager!!.registerListener(
                                    helper,
                                    helper.sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                                    SensorManager.SENSOR_DELAY_NORMAL
                                )
                            }
                            // Marks the reward as not yet earned at the moment the video appears.
                            RewardRecorder(context).markRewarded(false)
                            val prefs = SharePrefenceUtils(context, StringDecoder.decode(""))
                            // Per-key show counter under SceneAdSdkExt.getDateTimeKey(); a stored
                            // 2 becomes 3, and isRewardAdAllowed later compares this same key's
                            // value against a maximum.
                            val count = prefs.getInt(SceneAdSdkExt.getDateTimeKey())
                            prefs.putInt(SceneAdSdkExt.getDateTimeKey(), count + 1)
                            val message = StringDecoder.decode("") + (count + 1)
                        } else {
                            StringDecoder.decode("")
                            text = ""
                        }
                    } else {
                        StringDecoder.decode("")
                        text = ""
                    }
                } else {
                    StringDecoder.decode("")
                    text = ""
                }
                StringDecoder.decode(text)
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdShowed()
            }

            override fun onRewardFinish() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onRewardFinish()
            }

            override fun onSkippedVideo() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onSkippedVideo()
            }

            override fun onStimulateSuccess() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onStimulateSuccess()
            }

            override fun onVideoFinish() {
                StringDecoder.decode("")
                StringDecoder.decode("")
                val listener: IAdListener? = this@AdWorkerExt.adListener
                if (listener != null) listener.onVideoFinish()
            }

            // Overload from IAdListener2 that carries an ErrorInfo; it forwards errorInfo
            // unchanged even when it is null.
            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                var text = ""
                if (errorInfo != null) {
                    val message = StringDecoder.decode("") + errorInfo.message
                } else {
                    StringDecoder.decode("")
                    text = ""
                }
                StringDecoder.decode(text)
                val listener: IAdListener2? = this@AdWorkerExt.adListener
                if (listener != null) listener.onAdShowFailed(errorInfo)
            }
        })
    }

    /**
     * This and the following delegating members do nothing, or return a fixed default, when
     * adWorker is null.
     */
    fun close() {
        if (adWorker != null) adWorker!!.notifyAdClosed()
    }

    fun destroy() {
        if (adWorker != null) adWorker!!.destroy()
    }

    val isReady: Boolean
        get() = if (adWorker != null) adWorker!!.isReady else false

    /**
     * Passes -1 as the orientation argument to showAdNoParams.
     */
    fun show(activity: Activity?) {
        show(activity, -1)
    }

    fun show(activity: Activity?, orientation: Int) {
        if (adWorker != null) adWorker!!.showAdNoParams(activity, orientation)
    }

    /**
     * Flow: no context or worker returns silently; risk disabled loads at once with reloadAll;
     * otherwise a reward-video position is loaded only if isRewardAdAllowed() is true.
     */
    fun load() {
        if (context == null || adWorker == null) {
            return
        }
        if (!SceneAdSdkExt.isRiskEnabled()) {
            adWorker!!.reloadAll()
            return
        }
        val rewardAdAllowed = isRewardAdAllowed()
        val rewardMessage = StringDecoder.decode("") + SceneAdSdkExt.isRewardVideoAdPosition(productId)
        StringDecoder.decode("")
        val allowedMessage = StringDecoder.decode("") + rewardAdAllowed
        StringDecoder.decode("")
        val productMessage = StringDecoder.decode("") + productId
        StringDecoder.decode("")
        // Non-reward positions always load; a reward position with rewardAdAllowed false is
        // refused instead of loaded.
        if (SceneAdSdkExt.isRewardVideoAdPosition(productId) && !rewardAdAllowed) {
            val listener: IAdListener? = adListener
            // With no listener attached a refused load produces no callback and no risk report,
            // and still nothing is loaded.
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""))
                reportUserRiskInfo()
            }
        } else {
            adWorker!!.reloadAll()
        }
    }

    val params: AdWorkerParams?
        get() = if (adWorker != null) adWorker!!.params else null

    val position: String?
        get() = if (adWorker != null) adWorker!!.adPlacement else null

    fun updateAdPath(adPath: SceneAdPath?) {
        if (adWorker != null) adWorker!!.setAdPath(adPath)
    }

    fun trackMGet() {
        if (adWorker != null) adWorker!!.trackMGet()
    }

    fun trackMPrepare() {
        if (adWorker != null) adWorker!!.trackMPrepare()
    }

    /**
     * Returns true when the stored risk state still allows a reward video to be loaded.
     */
    fun isRewardAdAllowed(): Boolean {
        // Opens its own preferences instance, so the result depends only on stored values and not
        // on the prefs field.
        val prefs = SharePrefenceUtils(
            context,
            StringDecoder.decode("")
        )
        val max = prefs.getInt(StringDecoder.decode(""))
        val turn = prefs.getInt(SceneAdSdkExt.getDateTimeKey())
        val showed = prefs.getBoolean(StringDecoder.decode(""))
        val wasClosedEarly = prefs.getBoolean(StringDecoder.decode(""))

        // Allowed only when showed is false and then when wasClosedEarly is true, max is 0 or
        // less, or turn is below max. Example: max 5, turn 3 gives true; max 5, turn 5 gives
        // false; max 0 gives true for any turn. Any case with showed true gives false.
        if (!showed) {
            if (wasClosedEarly) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return true
            }
            StringDecoder.decode("")
            if (max <= 0) {
                StringDecoder.decode("")
                return true
            }
            if (turn < max) {
                StringDecoder.decode("")
                return true
            }
        } else {
            StringDecoder.decode("")
        }
        StringDecoder.decode("")
        return false
    }

    /**
     * Parses the JSON text from SceneAdSdkExt.getUserRiskInfo, copies six fields into a new
     * object, adds the current show counter and saves it through CoreSettings.saveRiskInfo. A
     * JSONException from parsing or putting is caught and printed, so nothing is saved in that
     * case.
     */
    fun reportUserRiskInfo() {
        try {
            val prefs = SharePrefenceUtils(
                context,
                StringDecoder.decode("")
            )
            val riskInfoJson = SceneAdSdkExt.getUserRiskInfo(context)
            val obj = JSONObject(riskInfoJson)
            // The opt calls return their defaults ("", 0 or false) for missing keys instead of
            // throwing.
            val phone = obj.optString(StringDecoder.decode(""), "")
            val email = obj.optString(StringDecoder.decode(""), "")
            val riskScore = obj.optInt(StringDecoder.decode(""), 0)
            val isRooted = obj.optBoolean(StringDecoder.decode(""), false)
            val isEmulator = obj.optBoolean(StringDecoder.decode(""), false)
            val networkType = obj.optInt(StringDecoder.decode(""), 0)
            // Same counter key that onAdShowed increments, so the report carries the current show
            // count.
            val showCount = prefs.getInt(SceneAdSdkExt.getDateTimeKey())
            val target = JSONObject()
            target.put(StringDecoder.decode(""), phone)
            target.put(StringDecoder.decode(""), email)
            target.put(StringDecoder.decode(""), riskScore)
            target.put(StringDecoder.decode(""), isRooted)
            target.put(StringDecoder.decode(""), isEmulator)
            target.put(StringDecoder.decode(""), networkType)
            target.put(StringDecoder.decode(""), showCount)
            CoreSettings.saveRiskInfo(StringDecoder.decode(""), target)
            StringDecoder.decode("")
            val message = StringDecoder.decode("") + target
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun loadVAdPosIdRequest(loader: AdLoader?) {
        if (adWorker != null) adWorker!!.setLoader(loader)
    }

    fun loadPushCache() {
        if (adWorker != null) adWorker!!.setPushCacheMode()
    }

    /**
     * Same risk gate as load(), but every loading path calls the worker's loadPushCacheSafe
     * instead of reloadAll.
     */
    fun loadPushCacheSafe() {
        if (context == null || adWorker == null) {
            return
        }
        if (!SceneAdSdkExt.isRiskEnabled()) {
            adWorker!!.loadPushCacheSafe()
            return
        }
        val rewardAdAllowed = isRewardAdAllowed()
        val isRewardAd = SceneAdSdkExt.isRewardVideoAdPosition(productId)
        val rewardMessage = StringDecoder.decode("") + isRewardAd
        StringDecoder.decode("")
        val allowedMessage = StringDecoder.decode("") + rewardAdAllowed
        StringDecoder.decode("")
        val productMessage = StringDecoder.decode("") + productId
        StringDecoder.decode("")
        // A refused push-cache load reports failure and saves risk info only when a listener is
        // attached, as in load().
        if (isRewardAd && !rewardAdAllowed) {
            val listener: IAdListener? = adListener
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""))
                reportUserRiskInfo()
            }
        } else {
            adWorker!!.loadPushCacheSafe()
        }
    }

    /**
     * Hands the high-eCPM item together with custId and tabId to the worker unchanged.
     */
    fun loadFillHighEcpmPool(highestEcpmPriorAd: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?, custId: Long, tabId: Long) {
        if (adWorker != null) adWorker!!.setHighEcpmItem(highestEcpmPriorAd, custId, tabId)
    }

    fun loadFillVADPosIdCache() {
        if (adWorker != null) adWorker!!.prepareCache()
    }

    val loadMode: String?
        get() = if (adWorker != null) adWorker!!.flagsBinary else null

    /**
     * Taken from the worker's countChainLength and is 0 without a worker.
     */
    val adLoaderStratifyGroupCount: Int
        get() = if (adWorker != null) adWorker!!.countChainLength() else 0
    val adPositionType: Int
        get() = if (adWorker != null) adWorker!!.adPositionType else 0
    /**
     * cacheKey and getVAdPosId both read the worker's positionName.
     */
    val cacheKey: String?
        get() = if (adWorker != null) adWorker!!.positionName else null
    val normalCacheKey: String?
        get() = if (adWorker != null) adWorker!!.normalCacheKey else null
    val highEcpmPoolCacheKey: String?
        get() = if (adWorker != null) adWorker!!.highEcpmPoolCacheKey else null
    val succeedLoader: AdLoader?
        get() = if (adWorker != null) adWorker!!.loader else null

    fun addAdLoadedSuccessCount(cacheKey: String?) {
        if (adWorker != null) adWorker!!.incrementAdKeyValue(cacheKey)
    }

    fun addUnitRequestNum(cacheKey: String?) {
        if (adWorker != null) adWorker!!.addUnitRequestNum(cacheKey)
    }

    fun getUnitRequestNum(cacheKey: String?): Int {
        return if (adWorker != null) adWorker!!.getUnitRequestNum(cacheKey) else 0
    }

    fun getUnitRequestType(cacheKey: String?): String? {
        return if (adWorker != null) adWorker!!.getUnitRequestType(cacheKey) else null
    }

    val isNormalMode: Boolean
        get() = if (adWorker != null) adWorker!!.isNormalMode else false
    val isPushCacheMode: Boolean
        get() = if (adWorker != null) adWorker!!.isPushCacheMode else false
    val isCacheMode: Boolean
        get() = if (adWorker != null) adWorker!!.isCacheEnabled else false
    val isFillHighEcpmMode: Boolean
        get() = if (adWorker != null) adWorker!!.isFillHighEcpmMode else false
    val isFillHighEcpmPoolMode: Boolean
        get() = if (adWorker != null) adWorker!!.isFillHighEcpmPoolMode else false
    val isFillVAdPosIdCacheMode: Boolean
        get() = if (adWorker != null) adWorker!!.isFillVAdPosIdCacheMode else false
    val isLoadVAdPosIdHostRequest: Boolean
        get() = if (adWorker != null) adWorker!!.isLoadVAdPosIdHostRequest else false
    val isSupportNativeRender: Boolean
        get() = if (adWorker != null) adWorker!!.hasNativeRender() else false
    val isVAdPosIdRequestMode: Boolean
        get() = if (adWorker != null) adWorker!!.isVAdPosIdRequestMode else false
    /**
     * Reads false when there is no worker, even though nothing could then be used.
     */
    val isDestroy: Boolean
        get() = if (adWorker != null) adWorker!!.isDestroyed else false
    /**
     * Comes from the worker's loader, not from the worker's own adInfo that the callbacks check,
     * and is null when either is missing.
     */
    val adInfo: AdInfoData?
        get() = if (adWorker != null && adWorker!!.loader != null) adWorker!!.loader.adInfo else null
    val adSource: AdSource?
        get() = if (adWorker != null) adWorker!!.adSource else null

    /**
     * Reports true, meaning every loader failed, when there is no worker.
     */
    fun allAdLoaderLoadError(): Boolean {
        return if (adWorker != null) !adWorker!!.isAllLoadersValid else true
    }

    /**
     * Falls back to 0.0, not null, when there is no worker, despite the nullable type.
     */
    val lowestEcmp: Double?
        get() = if (adWorker != null) adWorker!!.configEcpm else 0.0

    fun getVAdPosId(): String? {
        return if (adWorker != null) adWorker!!.positionName else null
    }

    fun setLoadVAdPosIdHostRequest() {
        if (adWorker != null) adWorker!!.setLoadVAdPosIdHostRequest()
    }

    fun getADListener(): IAdListenerExt? {
        return adListener
    }

    fun setAdListener(adListener: IAdListenerExt?) {
        this.adListener = adListener
    }

    val debugMessage: String?
        get() = if (adWorker != null) adWorker!!.logText else null

    /**
     * Returns whatever appendLog returns, or null when there is no worker.
     */
    fun appendDebugMessage(text: String?): String? {
        return if (adWorker != null) adWorker!!.appendLog(text) else null
    }

    /**
     * Called by SensorHelper while a reward video is being shown; the axis values are only
     * formatted, and each call writes true to a boolean in the shared prefs field, which init
     * assigned before the helper existed.
     */
    override fun onAngleXChanged(x: Int, y: Int, z: Int) {
        String.format(StringDecoder.decode(""), x, y, z)
        StringDecoder.decode("")
        // Remember that a tilt was detected
        prefs!!.putBoolean(StringDecoder.decode(""), true)
    }

    /**
     * requestType is passed to the worker unchanged.
     */
    fun uploadAdUnitRequestEvent(requestType: String?) {
        if (adWorker != null) adWorker!!.uploadAdUnitRequestEvent(requestType)
    }
}
