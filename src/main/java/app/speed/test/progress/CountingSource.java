/*
 * Wraps a response body's source and keeps a running total of bytes read. When the body has a
 * reporter, reads also post start, progress and finish messages (what 2, 1 and 3) to that
 * listener's handler. Each message carries a ProgressModel. The bytes read are returned unchanged.
 */
package app.speed.test.progress;

import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public class CountingSource extends ForwardingSource {

    public long bytesRead = 0;

    public final ProgressResponseBody response;

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytes = super.read(sink, byteCount);
        // A result of -1 marks end of stream and adds nothing; for example, 4096 bytes read so far
        // plus a 2048-byte read gives 6144.
        long totalBytes = bytesRead + (bytes != -1L ? bytes : 0L);
        bytesRead = totalBytes;
        if (response.reporter != null) {
            long contentLength = response.body.contentLength();
            boolean done = bytes == -1L ? true : false;
            // The reporter must be a ProgressListener, because it is cast here.
            ProgressListener listener = (ProgressListener) response.reporter;
            // first read: report the start
            if (!listener.started) {
                // The flag lives on the listener, so a listener reused for another body gets no
                // second start message; lastNotify is reset here, so the first progress message
                // comes at least 100 ms after the first read.
                listener.started = true;
                listener.lastNotify = System.currentTimeMillis();
                Message msg = Message.obtain();
                msg.obj = new ProgressModel(totalBytes, contentLength, done);
                msg.what = 2;
                listener.handler.sendMessage(msg);
            }

            // progress at most every 100 ms
            if (System.currentTimeMillis() - listener.lastNotify >= 100L) {
                listener.lastNotify = System.currentTimeMillis();
                Message msg = Message.obtain();
                msg.obj = new ProgressModel(totalBytes, contentLength, done);
                msg.what = 1;
                listener.handler.sendMessage(msg);
            }

            // The finish message goes out on every read that returns -1, and the same read may
            // also send a progress message with done set.
            if (done) {
                Message msg = Message.obtain();
                msg.obj = new ProgressModel(totalBytes, contentLength, done);
                msg.what = 3;
                listener.handler.sendMessage(msg);
            }
        }

        return bytes;
    }

    public CountingSource(ProgressResponseBody response, Source delegate) {
        super(delegate);
        this.response = response;
    }
}
