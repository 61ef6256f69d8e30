package app.task;

import com.talrevo.base.ypaper.YOWgServiceImpl;

/**
 * A no-op task, shared through INSTANCE, for places that need a Runnable that does nothing.
 */
public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        int i = YOWgServiceImpl.NO_INDEX;
    }
}
