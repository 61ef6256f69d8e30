/*
 * Holds a list of views with a current index and a visible count.
 */
package ads.feedback;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewTracker {
    public final List<View> views = new ArrayList<>();
    public int index = 0;
    public int visibleCount;
}
