/*
 * Handler on the main looper that unpacks the ProgressModel in each message and calls onProgress,
 * onStart or onFinish for what 1, 2 or 3. The callbacks therefore run on the main thread, whatever
 * thread read the body. The listener is held weakly; if it has been collected, each message is
 * dropped.
 */
package app.speed.test.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {

    /**
     * This is weak so queued messages do not keep the listener alive.
     */
    public final WeakReference<ProgressListener> listenerRef;

    @Override
    public void handleMessage(Message msg) {
        ProgressModel progress;
        ProgressListener listener;
        switch (msg.what) {
            case 1:
                listener = listenerRef.get();
                if (listener != null) {
                    progress = (ProgressModel) msg.obj;
                    // The id is read from the ListenerMessageHandler subclass, so this cast
                    // requires this handler to be that subclass.
                    listener.onProgress(
                        ((ProgressListener.ListenerMessageHandler) this).listenerId, 
                        progress.currentBytes, 
                        progress.contentLength, 
                        progress.done
                    );
                }
                break;
            case 2:
                listener = listenerRef.get();
                if (listener != null) {
                    progress = (ProgressModel) msg.obj;
                    listener.onStart(
                        ((ProgressListener.ListenerMessageHandler) this).listenerId, 
                        progress.currentBytes, 
                        progress.contentLength, 
                        progress.done
                    );
                }
                break;
            case 3:
                listener = listenerRef.get();
                if (listener != null) {
                    progress = (ProgressModel) msg.obj;
                    listener.onFinish(
                        ((ProgressListener.ListenerMessageHandler) this).listenerId, 
                        progress.currentBytes, 
                        progress.contentLength, 
                        progress.done
                    );
                }
                break;
            // Other codes go to Handler's default handleMessage, which does nothing.
            default:
                super.handleMessage(msg);
                break;
        }

    }

    public ProgressHandler(ProgressListener listener) {
        super(Looper.getMainLooper());
        this.listenerRef = new WeakReference<>(listener);
    }
}
