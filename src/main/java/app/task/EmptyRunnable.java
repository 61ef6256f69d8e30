/*
 * Shared Runnable whose run method does nothing, for callers that need one.
 */
package app.task;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
