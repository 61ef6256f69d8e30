/*
 * Shared stateless Runnable singleton whose run method does nothing.
 */
package app.widget.anim;

public final class WidgetRunnable implements Runnable {
    public static final WidgetRunnable instance = new WidgetRunnable();

    @Override
    public final void run() {
    }
}
