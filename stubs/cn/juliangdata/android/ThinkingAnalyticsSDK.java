/*
 * Stand-in for the Juliang (ThinkingAnalytics) SDK, not served: one instance per app id that
 * keeps the super properties and records each tracked event (name, super properties merged with
 * the event's) in memory and in logcat. Nothing is sent anywhere.
 */
package cn.juliangdata.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    private final JSONObject superProperties = new JSONObject();
    private final List<Event> events = new ArrayList<>();

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.getAppId());
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK();
            INSTANCES.put(config.getAppId(), sdk);
        }
        return sdk;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public synchronized JSONObject getSuperProperties() {
        JSONObject result = new JSONObject();
        copy(superProperties, result);
        return result;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = getSuperProperties();
        copy(properties, merged);
        events.add(new Event(eventName, merged));
        Log.i("ThinkingAnalytics", eventName + " " + merged);
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }
}
