/*
 * Holds one progress snapshot: bytes read so far, the body's declared length and whether the end
 * was reached. It is carried in Message.obj to ProgressHandler.
 */
package app.speed.test.progress;

import java.io.Serializable;

public class ProgressModel implements Serializable {

    public long currentBytes;

    /**
     * This is whatever ResponseBody.contentLength returned, which is -1 when the length is
     * unknown.
     */
    public long contentLength;

    public boolean done;

    @Override
    public String toString() {
        return "ProgressModel{currentBytes=" + this.currentBytes + ", contentLength=" + this.contentLength + ", done=" + this.done + '}';
    }

    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }
}
