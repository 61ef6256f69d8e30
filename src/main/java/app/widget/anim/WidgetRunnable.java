package app.widget.anim;

import com.jy.wifi.optimization.expert.appwidget.WidgetServiceImpl;

public final class WidgetRunnable implements Runnable {
    /**
     * Holds no state, so one shared instance serves every post.
     */
    public static final WidgetRunnable instance = new WidgetRunnable();

    @Override
    public final void run() {
        // Only reads the service's counter; the value is not used.
        int value = WidgetServiceImpl.INITIAL_VALUE;
    }
}
