package app.speed.test.progress;

import app.attrs.Buffers;

import f.a0;
import f.h0;

/**
 * Type and length pass through to the wrapped body; only reads are counted.
 */
public class ProgressResponseBody extends h0 {

    public g.f_2 bufferedSource;

    public final h0 body;

    public final ProgressReporter reporter;

    @Override
    public a0 h() {
        return this.body.h();
    }

    @Override
    public long f() {
        return this.body.f();
    }

    /**
     * Built once and reused, so bytes are counted once however often j is called.
     */
    @Override
    public g.f_2 j() {
        if (this.bufferedSource == null) {
            g.f_2 source = this.body.j();
            this.bufferedSource = Buffers.buffer(new CountingSource(this, source));
        }

        return this.bufferedSource;
    }

    public ProgressResponseBody(h0 body, ProgressReporter reporter) {
        this.body = body;
        this.reporter = reporter;
    }
}
