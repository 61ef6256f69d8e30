/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge; not served by Maven Central): a WebView that
 * registers Java objects by namespace and answers the page's bridge calls,
 * _dsbridge.call("namespace.method", '{"data":...}'), by calling the object's @JavascriptInterface
 * method(Object) and returning '{"code":0,"data":...}'. Only synchronous calls; no JS-side helpers.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> namespaces = new HashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            namespaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = namespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
                Method method = target == null ? null : target.getClass().getMethod(methodName.substring(dot + 1), Object.class);
                if (method == null || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    return ret.put("code", -1).put("data", "").toString();
                }
                Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
                Object data = method.invoke(target, arg == JSONObject.NULL ? null : arg);
                ret.put("code", 0).put("data", data == null ? "" : data);
            } catch (Exception e) {
                try {
                    ret.put("code", -1).put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
                } catch (Exception ignored) {
                }
            }
            return ret.toString();
        }
    }
}
