package app.aaid.preload;

import com.huawei.hms.ads.fd;

/**
 * Task wrapper that logs any exception thrown by the task instead of letting it propagate.
 * The wrapped task is released after the first run.
 */
public class SafeRunnable implements Runnable {

    /**
     * Cleared after every run, so a second call to run does nothing.
     */
    public Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task != null) {
            try {
                task.run();
            } catch (Throwable e) {
                fd.Z("TaskWrapper", "exception in task run");
                fd.Code(5, e);
            } finally {
                // Runs even when the task throws, so the wrapper never runs its task twice.
                task = null;
            }
        }
    }
}
