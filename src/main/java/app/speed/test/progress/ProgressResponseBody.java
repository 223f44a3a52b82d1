/*
 * ResponseBody wrapper that passes content type and length through from the wrapped body. It
 * serves the body's bytes through a CountingSource so that reads are reported to the reporter.
 */
package app.speed.test.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    /**
     * This stays null until source() is first called.
     */
    public BufferedSource bufferedSource;

    public final ResponseBody body;

    public final ProgressReporter reporter;

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    /**
     * Built once and reused, so bytes are counted once however often source is called.
     */
    @Override
    public BufferedSource source() {
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(new CountingSource(this, this.body.source()));
        }

        return this.bufferedSource;
    }

    public ProgressResponseBody(ResponseBody body, ProgressReporter reporter) {
        this.body = body;
        // The reporter may be null; CountingSource then counts bytes but sends no messages.
        this.reporter = reporter;
    }
}
