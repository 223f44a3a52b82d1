/*
 * Callback with one no-argument method, onComplete, for signalling that a task has completed.
 */
package app.speed.test;

public interface TaskCallback {
    public abstract void onComplete();

}
