/*
 * Display-information screen that fills text views with the screen diagonal, density dpi,
 * orientation, window size, density factor and metrics size, and reads the GL renderer and vendor
 * strings through a GLSurfaceView. bindData reads WindowManager and resources; initViews wires the
 * close click and configures the GL view, whose renderer stores its strings in static companion
 * fields. On each resume, ScreenInfoBindRunnable is posted with this activity to the main-looper
 * handler 100 ms later.
 */
package com.velsalio.arable.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Point
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.click.BaseBindingActivity
import app.click.ScreenInfoBindRunnable
import app.click.ScreenInfoCloseListener
import app.ui.binding.CameraPreviewBinding
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.pow
import kotlin.math.sqrt

class ChonglangScreenInfoActivity : BaseBindingActivity() {
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return CameraPreviewBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun bindData() {
        val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        manager.defaultDisplay.getRealSize(point)
        // Worked example: 1080x2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches, sqrt(7.29
        // + 36) ≈ 6.58, shown as "6.58 英寸".
        var displayMetrics = resources.displayMetrics
        // Screen diagonal in inches from the real pixel size and the dpi on each axis.
        val sqrt2 = sqrt(
            (point.x / displayMetrics.xdpi).toDouble().pow(2.0).toFloat() + (point.y
                / displayMetrics.ydpi).toDouble().pow(2.0).toFloat()
        )
        (binding as CameraPreviewBinding).unitText.text = "${String.format("%.2f", sqrt2)} 英寸"
        (binding as CameraPreviewBinding).moistureText.text = resources.displayMetrics.densityDpi
            .toString()
        (binding as CameraPreviewBinding).iconText.text = if (resources.configuration.orientation ==
            ORIENTATION_LANDSCAPE
        ) "横向" else "竖向"
        // getSize reports the app's usable area, which can exclude system bars, so footerText may
        // be smaller than the real size the diagonal used.
        val point2 = Point()
        window.windowManager
            .defaultDisplay.getSize(point2)
        (binding as CameraPreviewBinding).footerText.text =
            "${point2.x}*${point2.y}"

        (binding as CameraPreviewBinding).infoText.text =
            resources.displayMetrics.density.toString()

        (binding as CameraPreviewBinding).labelText.text =
            "${DisplayMetrics().run {
                windowManager.defaultDisplay.getMetrics(this)
                widthPixels
            }}*${DisplayMetrics().run {
                windowManager.defaultDisplay.getMetrics(this)
                heightPixels
            }}"

    }

    override fun onResume() {
        super.onResume()
        // Posted again on every resume, including returns from the background; the delay is in
        // milliseconds.
        handler.postDelayed(ScreenInfoBindRunnable(this), 100)
    }

    override fun initViews() {
        (binding as CameraPreviewBinding).previewImage.setOnClickListener(ScreenInfoCloseListener(
            this
        ))
        // Requests GLES 1 with 8-bit RGBA and no depth or stencil buffer; any exception is
        // swallowed, leaving no renderer set and the companion fields at their current values,
        // "Unknown" unless an earlier renderer wrote them.
        try {
            (binding as CameraPreviewBinding).cameraView.setEGLContextClientVersion(1)
            (binding as CameraPreviewBinding).cameraView.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
            (binding as CameraPreviewBinding).cameraView.setRenderer(GlInfoRenderer())
        } catch (e: Exception) {
        }

    }

    /**
     * Draws nothing; its only work is recording driver strings when the surface is created.
     */
    class GlInfoRenderer : GLSurfaceView.Renderer {
        /**
         * Static fields shared by every instance, written on the GL thread in onSurfaceCreated
         * without synchronization.
         */
        companion object {
            @JvmField
            var renderer = "Unknown"

            @JvmField
            var vendor = "Unknown"
        }

        override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
            renderer = gl.glGetString(GL10.GL_RENDERER)
            vendor = gl.glGetString(GL10.GL_VENDOR)
            val version: String = gl.glGetString(GL10.GL_VERSION)
            val extensions: String = gl.glGetString(GL10.GL_EXTENSIONS)
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        }

        override fun onDrawFrame(gl: GL10?) {
        }

    }
}
