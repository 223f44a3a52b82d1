/*
 * Marker interface with no methods; CountingSource casts the instance it receives to
 * ProgressListener.
 */
package app.speed.test.progress;

public interface ProgressReporter {
}
