/*
 * Lazy singleton using double-checked locking on a volatile field. getCurrent reads the stored
 * widget index and returns 0 when nothing was saved.
 */
package app.widget.anim;

import com.jy.wifi.optimization.expert.util.MmkvUtil;

public class WidgetState {

    public volatile static WidgetState instance;

    public static WidgetState getInstance() {
        if (instance == null) {
            synchronized (WidgetState.class) {
                if (instance == null) {
                    instance = new WidgetState();
                }
            }
        }
        return instance;
    }

    public int getCurrent() {
        return MmkvUtil.getInt("widgetCurrent", 0);
    }

}
