/*
 * Shows screen metrics and the GPU renderer and vendor strings. initData reads the metrics
 * synchronously from the default display and the resources. The GL strings can only be read on the
 * GL thread. The GLSurfaceView's renderer stores them in companion-level fields during
 * onSurfaceCreated and then calls onInfoReady. onResume registers that callback, which posts onto
 * the main thread, and also schedules a delayed read. onPause clears the callback. Until the
 * surface exists, the vendor and renderer labels read "Unknown".
 */
package com.xm.trafficchonglang.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.StatusBarUtils
import com.xm.trafficchonglang.databinding.ChonglangActivityScreenInfoBinding
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.pow
import kotlin.math.sqrt

class ChonglangScreenInfoActivity : AbstractActivity<ChonglangActivityScreenInfoBinding>() {

    /**
     * This handler is tied to the main looper so that code running on the GL thread can hand label
     * updates to the UI thread, and it also runs the delayed fallback read.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivityScreenInfoBinding {
        return ChonglangActivityScreenInfoBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, false)

        binding.btnBack.setOnClickListener { finish() }

        try {
            binding.glSurface.apply {
                // It uses a GLES 1 context with 8-bit RGBA and no depth or stencil buffer. The
                // renderer only queries strings and draws nothing. Any exception here is
                // swallowed, so the GL labels then stay at "Unknown".
                setEGLContextClientVersion(1)
                setEGLConfigChooser(8, 8, 8, 8, 0, 0)
                setRenderer(ScreenInfoRenderer()) // 接入 Renderer
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        binding.tvInches.text = getScreenSizeInches()
        binding.tvDensityDpi.text = getDensityDpi().toString()
        binding.tvOrientation.text = getOrientation()
        binding.tvRealSize.text = getRealScreenSize()
        binding.tvDensity.text = getDensity().toString()
        binding.tvScreenSize.text = "${getScreenWidth()}*${getScreenHeight()}"
    }

    /**
     * 获取屏幕高度（px）
     */
    private fun getScreenHeight(): Int {
        // getMetrics reports the display area available to the app, so these pixel counts can be
        // smaller than the getRealSize values used for the inch figure.
        var metrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * 获取屏幕宽度（px）
     */
    private fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * 计算屏幕尺寸（英寸）
     */
    private fun getScreenSizeInches(): String {
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val size = android.graphics.Point()
        windowManager.defaultDisplay.getRealSize(size)
        val dm = resources.displayMetrics
        // Pixels divided by dots per inch on each axis give physical inches, and Pythagoras gives
        // the diagonal. For example, 1080×2400 at 400 dpi on both axes gives 2.7 and 6.0 inches,
        // so sqrt(43.29) ≈ 6.58, shown as "6.58 英寸".
        val xInches = size.x / dm.xdpi
        val yInches = size.y / dm.ydpi
        val diagonalInches = sqrt(xInches.pow(2) + yInches.pow(2))
        return String.format("%.2f", diagonalInches) + " 英寸"
    }


    /**
     * 获取屏幕显示区域尺寸（px）
     */
    private fun getRealScreenSize(): String {
        val windowManager = window.windowManager
        val display = windowManager.defaultDisplay
        val size = android.graphics.Point()
        // getSize returns the app-usable area, not the full panel that getRealSize measures in
        // getScreenSizeInches.
        display.getSize(size)
        return "${size.x}*${size.y}"
    }


    /**
     * 屏幕方向
     */
    private fun getOrientation(): String {
        // Any orientation value other than landscape, including undefined, is shown as the
        // portrait label.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "横向" else "竖向"
    }

    /**
     * DensityDpi
     */
    private fun getDensityDpi(): Int {
        return resources.displayMetrics.densityDpi
    }

    /**
     * density
     */
    private fun getDensity(): Float {
        return resources.displayMetrics.density
    }

    override fun onResume() {
        super.onResume()
        // The GL strings are written on the GL thread in onSurfaceCreated. The 100 ms delay gives
        // the surface time to be created, and if it has not been, the labels are set again once it is.
        ScreenInfoRenderer.onInfoReady = {
            handler.post {
                binding.tvRenderer.text = ScreenInfoRenderer.getRendererName()
                binding.tvVendor.text = ScreenInfoRenderer.getVendorName()
            }
        }
        handler.postDelayed({
            binding.tvRenderer.text = ScreenInfoRenderer.getRendererName()
            binding.tvVendor.text = ScreenInfoRenderer.getVendorName()
        }, 100)
    }

    override fun onPause() {
        // Clearing the callback means onSurfaceCreated does not invoke a lambda that captures this
        // activity while it is paused.
        ScreenInfoRenderer.onInfoReady = null
        super.onPause()
    }


    /**
     * The renderer's results live in a companion object, so they are shared by all renderer
     * instances and stay readable after the surface is gone.
     */
    class ScreenInfoRenderer : GLSurfaceView.Renderer {
        companion object {
            @Volatile
            private var rendererName = "Unknown"
            @Volatile
            private var vendorName = "Unknown"
            @Volatile
            var onInfoReady: (() -> Unit)? = null
            private var glVersion = "Unknown"
            private var glExtensions = "Unknown"

            fun getRendererName() = rendererName
            fun getVendorName() = vendorName
        }

        override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
            rendererName = gl.glGetString(GL10.GL_RENDERER)
            vendorName = gl.glGetString(GL10.GL_VENDOR)
            glVersion = gl.glGetString(GL10.GL_VERSION)
            glExtensions = gl.glGetString(GL10.GL_EXTENSIONS)
            // This runs on the GL thread, so the registered callback must post to the main thread
            // before it touches views.
            onInfoReady?.invoke()
        }

        /**
         * Both callbacks are empty because nothing is rendered; the surface exists only so
         * onSurfaceCreated can query the strings.
         */
        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {}
        override fun onDrawFrame(gl: GL10?) {}
    }
}
