package com.jy.wifi.optimization.expert.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, in the order they were created.
 */
public class ActivityUtil {
    /**
     * Created when the class loads; every caller shares this one list.
     */
    private static final ActivityUtil instance = new ActivityUtil();
    /**
     * Holds strong references until finishActivity removes them. Adding the same activity twice
     * keeps both entries, and remove drops only the first one.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The latest open activity of that class, or null. */
    public Activity getActivity(Class<?> clazz) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // The class must match exactly, so an instance of a subclass does not match. The scan
            // runs from newest to oldest.
            if (activities.get(i).getClass() == clazz) return activities.get(i);
        }
        return null;
    }
}
