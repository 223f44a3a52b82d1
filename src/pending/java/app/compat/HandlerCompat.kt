package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Holds a shared async handler on the main looper, built once when this object is first used.
 */
public object HandlerCompat {
    // Wrapper around an async main-looper handler, or null when it cannot be created.
    private val async = (try {
        val res: Handler = app.compat.HandlerCompat.createHandler(
            Looper.getMainLooper(), true /* async */
        )
        HandlerWrapper(res, null, false)
    } catch (t: Throwable) {
        null
    }) as? HandlerFallback

    /**
     * Creates a [Handler] for [looper], asynchronous when [async] is set and the platform allows it.
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        // API 28 and above offer Handler.createAsync, looked up by reflection here.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28, the hidden three-argument constructor with an async flag is tried instead.
        try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            return ctor.newInstance(looper, null, true /* async */)
        } catch (ignored: NoSuchMethodException) {
            // Constructor absent. Fall back to non-async constructor.
        }
        // Reached only when that constructor is absent, so the handler returned here is
        // synchronous.
        return Handler(looper)
    }
}
