/*
 * Exposes native actions to a WebView page through @JavascriptInterface methods, called by
 * DSBridge with a JSONObject argument; methods that answer also get a CompletionHandler that
 * receives a JSON string. The calls fall into groups: opening pages, storing and reading mobile
 * traffic limits, querying usage data through NetStatsManager, running a speed test, and saving
 * images to the external DCIM folder, either downloaded with Glide or decoded from Base64.
 * Speed-test progress lives in instance fields that listener callbacks write and later bridge
 * calls read, so the page must send the start action before polling. Several queries go through
 * ThreadUtils.execute, passing this instance to companion helpers that build the reply and
 * complete the handler.
 */
package com.calvevan.major.business.web.fake

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.utils.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.calvevan.app.StringDecoder
import com.calvevan.major.base.utils.PermissionRequester
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.netstat.NetStatsManager

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

import unnamed.ByteFormatter
import unnamed.NumberFormatter
import unnamed.PageNavigator
import unnamed.SpeedTester
import com.bumptech.glide.request.target.Target
import unnamed.TrafficLimitStore

import wendu.dsbridge.CompletionHandler

/**
 * Keeps the Context for every platform call and holds the state of one speed test and one pending
 * image download, shared by all bridge calls on the same instance.
 */
class NewFakeWebInterface(
    val context: Context
) {
    /**
     * Replaced by a new tester on each start action; the stop action stops it but leaves it
     * assigned.
     */
    private var speedTester: SpeedTester? = null
    /**
     * Guards the Glide download so only one runs at a time; it is cleared when the URL is empty,
     * when loading fails, or when the file is ready.
     */
    private val downloading = AtomicBoolean(false)

    // 1 while a speed test is running, 2 once it has finished
    @Volatile
    private var testState = 0

    /**
     * Progress text written by the SpeedTester callbacks and copied into every speed reply by
     * buildSpeedResult.
     */
    private var downloadSpeed = StringDecoder.decode("")
    private var uploadSpeed = StringDecoder.decode("")
    private var latestSpeed = StringDecoder.decode("")

    /**
     * Starts a fresh speed test: it clears the three values, stops any earlier tester so that two
     * cannot report into the same fields, then builds and starts a new one with a 100 ms update
     * interval and a 2000 ms timeout.
     */
    private fun reset() {
        downloadSpeed = StringDecoder.decode("")
        uploadSpeed = StringDecoder.decode("")
        latestSpeed = StringDecoder.decode("")

        if (speedTester != null) {
            speedTester!!.stop()
        }

        // The speed callback goes through the companion's setLatestSpeed, passing this instance so
        // that it can write the private latestSpeed field.
        speedTester = SpeedTester.Builder().setSpeedCallback { setLatestSpeed(this, it) }
            .setProgressListener(object : SpeedTester.SpeedListener {
                override fun onProgress(download: Long, upload: Long) {
                    downloadSpeed = ByteFormatter.format(download)
                    uploadSpeed = ByteFormatter.format(upload)
                }

                // Setting testState to 2 here is the only thing that lets the poll action report
                // the test as finished.
                override fun onComplete(download: Long, upload: Long) {
                    testState = 2
                    downloadSpeed = ByteFormatter.format(download)
                    uploadSpeed = ByteFormatter.format(upload)
                }

                override fun onStart() {}
            })
            .setUpdateInterval(100)//进度回调间隔
            .setTimeout(2000)
            .start()

        // Marks the test as running right after start(), so polling before any callback still
        // reports it as not finished.
        testState = 1

        if (speedTester != null) {
            speedTester!!.reset()
        }
    }

    /**
     * Fetches the URL into a cached File through Glide's submit(); the listener below clears the
     * download flag on both outcomes and hands a non-empty path to copyToDcim.
     */
    private fun downloadImageFromUrl(url: String) {
        Glide.with(context)
            .asFile()
            .load(url)
            .listener(object : RequestListener<File?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clearing the flag on failure lets the page retry; returning false leaves
                    // Glide's own failure handling in place.
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    // A null resource maps to "", so a null file and an empty path both take the
                    // toast branch rather than the copy.
                    if (TextUtils.isEmpty(resource?.absolutePath ?: "")) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        copyToDcim(resource?.absolutePath ?: "")
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * Builds the reply shared by every speed-test action: the three current speed strings and a
     * completion flag, serialised as a JSON object string.
     */
    private fun buildSpeedResult(testCompleted: Boolean): String {
        val result = JSONObject()
        result.put(StringDecoder.decode(""), downloadSpeed)
        result.put(StringDecoder.decode(""), uploadSpeed)
        result.put(StringDecoder.decode(""), latestSpeed)
        result.put(StringDecoder.decode(""), testCompleted)
        return result.toString()
    }

    /**
     * Copies the file into the external DCIM directory under a name built from a fixed prefix, the
     * current time in milliseconds and a fixed suffix, so repeated saves get distinct names. After
     * a successful copy it broadcasts an Intent whose Uri is the new file's absolute path behind a
     * fixed prefix.
     */
    private fun copyToDcim(imagePath: String) {
        val dcim = PathUtils.getExternalDcimPath()
        val outFile = File(
            dcim,
            StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(
                ""
            )
        )

        if (FileUtils.copy(imagePath, outFile.absolutePath)) {
            context.sendBroadcast(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")+ outFile.absolutePath)))
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * The argument is ignored; NetStatsManager handles the request itself.
     */
    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        NetStatsManager.requestUsagePermission()
    }

    /**
     * Replies with a one-key JSON object holding the boolean from
     * NetStatsManager.hasUsagePermission.
     */
    @JavascriptInterface
    fun checkHasUsagePermission(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        val result = JSONObject()
        result.put(
            StringDecoder.decode(""),
            NetStatsManager.hasUsagePermission(context)
        )
        handle.complete(result.toString())
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        PageNavigator.openFeedback(context, StringDecoder.decode(""))
    }

    /**
     * Both limits are read with getLong before either is stored, so a missing or non-numeric key
     * throws JSONException and leaves both stored values unchanged.
     */
    @JavascriptInterface
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        val warningLimit = jsonObject.getLong(StringDecoder.decode(""))
        val stopLimit = jsonObject.getLong(StringDecoder.decode(""))

        TrafficLimitStore.setWarningLimit(context, warningLimit)
        TrafficLimitStore.setStopLimit(context, stopLimit)
    }

    /**
     * A stored value of 0 is reported as -1; for example, a warning limit of 0 and a stop limit of
     * 500 come back as -1 and 500.
     */
    @JavascriptInterface
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        val result = JSONObject()

        var warningLimit = TrafficLimitStore.getWarningLimit(context)
        warningLimit = if (warningLimit == 0L) -1L else warningLimit
        var stopLimit = TrafficLimitStore.getStopLimit(context)
        stopLimit = if (stopLimit == 0L) -1L else stopLimit

        result.put(StringDecoder.decode(""), warningLimit)
        result.put(StringDecoder.decode(""), stopLimit)

        handle.complete(result.toString())
    }

    /**
     * Asks for the permission first, and only onGranted starts a download. compareAndSet lets a
     * single download claim the flag; a second request made while one is pending only shows a
     * toast.
     */
    @JavascriptInterface
    fun downloadImageInPhoto(obj: JSONObject?) {
        PermissionRequester.request(
            context,
            StringDecoder.decode(""),
            object : PermissionRequester.Callback() {
                override fun onGranted() {
                    if (downloading.compareAndSet(false, true)) {
                        // A null argument or a missing key yields "", which takes the empty branch
                        // and releases the flag again.
                        val imgUrl = obj?.optString(StringDecoder.decode("")) ?: ""
                        if (TextUtils.isEmpty(imgUrl)) {
                            downloading.set(false)
                            ToastUtils.showLong(StringDecoder.decode(""))
                        } else {
                            // URLs that contain the marker are loaded as they are; any other URL
                            // gets a fixed prefix prepended before loading.
                            if (imgUrl.contains(StringDecoder.decode(""))) {
                                downloadImageFromUrl(imgUrl)
                            } else {
                                downloadImageFromUrl(StringDecoder.decode("")+ imgUrl)
                            }
                        }
                    } else {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }
                }
            })
    }

    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler<*>?) {
        FunctionEntrance.launchPolicyPage(context)
    }

    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler<*>?) {
        FunctionEntrance.launchAgreementPage(
            context
        )
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        PageNavigator.openAboutUs()
    }

    /**
     * Dispatches on one string field: the first action restarts the test and reports it
     * unfinished, the second reports finished only once testState is 2, and the third stops the
     * tester and reports finished whatever its state.
     */
    @JavascriptInterface
    fun networkSpeedTest(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        val result = when (jsonObject.getString(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> {
                reset()
                buildSpeedResult(false)
            }
            StringDecoder.decode("") -> {
                if (testState == 2) {
                    buildSpeedResult(true)
                } else {
                    buildSpeedResult(false)
                }
            }
            StringDecoder.decode("") -> {
                if (speedTester !== null) {
                    speedTester!!.stop()
                }
                buildSpeedResult(true)
            }
            else -> return
        }
        handle.complete(result)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        PageNavigator.openPrivacySecurity(context)
    }

    /**
     * Inside this lambda, this is the NewFakeWebInterface instance, which the companion helper
     * needs for its Context.
     */
    @JavascriptInterface
    fun getAppTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        ThreadUtils.execute { getAppTraffic(jsonObject, this, handle) }
    }

    @JavascriptInterface
    fun getMobileTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        ThreadUtils.execute { getMobileTraffic(jsonObject, this, handle) }
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        ThreadUtils.execute { saveBase64Image(this, jsonObject, handle) }
    }

    /**
     * Despite the method name, the reply is the permission status and message built by
     * getUsagePermissionStatus.
     */
    @JavascriptInterface
    fun getCurrentNetSpeed(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        ThreadUtils.execute { getUsagePermissionStatus(handle) }
    }

    companion object {
        /**
         * Reads the start and end timestamps with getLong, which throws if either is missing, and
         * returns the fastjson serialisation of NetStatsManager's app traffic list as a string
         * value. A null argument produces the same key with an empty string.
         */
        private fun getAppTraffic(
            obj: JSONObject?,
            proxy: NewFakeWebInterface,
            handler: CompletionHandler<String>
        ) {
            val result = JSONObject()
            if (obj != null) {
                val start = obj.getLong(StringDecoder.decode(""))
                val end = obj.getLong(StringDecoder.decode(""))
                val trafficRecords =
                    NetStatsManager.getAppTrafficList(proxy.context, start, end)
                result.put(StringDecoder.decode(""), JSON.toJSONString(trafficRecords))
            } else {
                result.put(StringDecoder.decode(""), "")
            }
            handler.complete(result.toString())
        }

        /**
         * Same flow as getAppTraffic, but the value is the mobile traffic total for the range, and
         * a null argument yields 0.
         */
        private fun getMobileTraffic(
            obj: JSONObject?,
            proxy: NewFakeWebInterface,
            handler: CompletionHandler<String>
        ) {
            val result = JSONObject()
            if (obj != null) {
                val start = obj.getLong(StringDecoder.decode(""))
                val end = obj.getLong(StringDecoder.decode(""))
                val mobileTraffic =
                    NetStatsManager.getMobileTraffic(proxy.context, start, end)
                result.put(StringDecoder.decode(""), mobileTraffic)
            } else {
                result.put(StringDecoder.decode(""), 0)
            }

            handler.complete(result.toString())
        }

        /**
         * Writes a Base64 image to a new time-stamped file in DCIM after the permission is
         * granted, and completes the handler exactly once on each path: an empty payload, success
         * or failure inside the try, or denial.
         */
        private fun saveBase64Image(
            proxy: NewFakeWebInterface,
            obj: JSONObject?,
            handler: CompletionHandler<String>
        ) {
            val result = JSONObject()
            PermissionRequester.request(
                proxy.context,
                StringDecoder.decode(""),
                object : PermissionRequester.Callback() {
                    override fun onGranted() {
                        val base64 = obj?.getString(
                            StringDecoder.decode("")
                        ) ?: ""
                        if (TextUtils.isEmpty(base64)) {
                            result.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            handler.complete(result.toString())
                            return
                        }
                        // Each path puts the same two keys into the shared result object, so the
                        // reply always has one status pair.
                        val outFile = File(
                            PathUtils.getExternalDcimPath(),
                            StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(
                                ""
                            )
                        )
                        var outputStream: FileOutputStream? = null
                        try {
                            outputStream = FileOutputStream(outFile)
                            // Only the piece after the first separator is decoded; for "a<sep>b"
                            // that is "b". Without a separator, split[1] throws
                            // IndexOutOfBoundsException, and invalid Base64 makes Base64.decode
                            // throw IllegalArgumentException; the catch below turns both into the
                            // failure pair.
                            val split =
                                base64.split(StringDecoder.decode(""))
                            val bytes = Base64.decode(
                                split[1],
                                Base64.DEFAULT
                            )
                            outputStream.write(bytes)

                            proxy.context.sendBroadcast(
                                Intent(
                                    StringDecoder.decode(""),
                                    Uri.parse(StringDecoder.decode("")+ outFile.absolutePath)
                                )
                            )

                            result.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        } catch (e: Exception) {
                            result.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            result.put(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        } finally {
                            // The reply is sent before the stream is closed, and outputStream
                            // stays null if opening the file failed.
                            handler.complete(result.toString())
                            outputStream?.close()
                        }
                    }

                    override fun onDenied() {
                        super.onDenied()
                        result.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        result.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        handler.complete(result.toString())
                    }
                })
        }

        private fun setLatestSpeed(proxy: NewFakeWebInterface, sNetSpeed: String?) {
            if (sNetSpeed != null) {
                proxy.latestSpeed = NumberFormatter.format(sNetSpeed.toDouble(), 0)
            }
        }

        /**
         * Replies with the permissionStatus and permissionMessage fields of
         * NetStatsManager.getUsageInfo() under two keys.
         */
        private fun getUsagePermissionStatus(handler: CompletionHandler<String>) {
            val result = JSONObject()
            val usageInfo = NetStatsManager.getUsageInfo()
            result.put(
                StringDecoder.decode(""),
                usageInfo.permissionStatus
            )
            result.put(
                StringDecoder.decode(""),
                usageInfo.permissionMessage
            )
            handler.complete(result.toString())
        }
    }
}
