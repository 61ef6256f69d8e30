/*
 * Static helpers for an ads layer. They build click geometry and linked splash ads from content
 * data, and turn content records into event reports sent through a remote or IPC client. They also
 * route message notifications to an external message center found by reflection or to an
 * in-process registry, and resolve a market home country through a verified content provider into
 * a TaskCompletionSource. The rest are device, reflection, certificate and view-visibility
 * utilities. The report methods share one path: buildEventReport copies the identifying fields,
 * the caller adds event-specific ones, and sendReport serializes the report and calls the chosen
 * client under an event name. Two static fields cache device detection for the life of the
 * process, and most failures end in null, false, an empty value or an error callback instead of an
 * exception.
 */
package app.ads.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevo.base.yuts.YMmkvUtils;
import com.huawei.android.app.PackageManagerEx;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.ads.base.R;
import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.beans.metadata.AdSource;
import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.CtrlExt;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.PromoteInfo;
import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.FeedbackInfo;
import com.huawei.openalliance.ad.inter.data.LinkedSplashAd;
import com.huawei.openalliance.ad.inter.data.MaterialClickInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;
import com.huawei.openalliance.ad.msgnotify.NotifyCallback;
import com.huawei.openalliance.ad.utils.AsyncExec;
import com.huawei.openalliance.ad.utils.SafeIntent;
import com.huawei.openalliance.ad.utils.SystemUtil;
import com.huawei.openalliance.ad.views.PPSSplashView;
import com.huawei.openalliance.ad.views.SplashLinkedVideoView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.log.LogHelper;
import ua436.ua486.ua32b.ua258.action.Action;
import ua436.ua486.ua32b.ua258.action.NoAction;
import ua436.ua486.ua32b.ua258.action.RestrictedAction;
import app.sdk.ads.core.dialog.permission.PermissionAcceptListener;
import app.sdk.ads.core.dialog.permission.PermissionDialogCallback;
import app.sdk.ads.core.dialog.permission.PermissionListAdapter;
import app.sdk.ads.core.event.ShowEventExtras;
import ads.service.ApiServiceManager;
import app.sdk.ads.core.ipc.RemoteApiClient;
import app.sdk.ads.core.ipc.SyncApiClient;
import app.ad.notify.NotifyRegistry;
import app.sdk.ads.core.notify.NotifyResultCallback;
import app.ad.notify.NotifyTask;
import app.aaid.preload.AaidRefresher;
import app.aaid.preload.AppMatcher;
import app.sdk.ads.core.utils.CommonUtils;
import app.sdk.ads.core.utils.ContentRecordTask;
import app.sdk.ads.core.utils.DisplayUtil;
import app.aaid.preload.JsonUtil;
import app.sdk.ads.core.utils.KitUtil;
import app.sdk.ads.core.utils.MiscUtil;
import app.aaid.preload.PropertiesCache;
import app.sdk.ads.core.utils.SyncExecutor;
import app.sdk.ads.core.utils.VideoCacheCallback;
import app.sdk.market.country.source.market.info.MarketInfo;
import app.sdk.market.country.source.market.info.MarketInfoProvider;
import app.sdk.market.country.store.HomeCountryPreferences;
import app.sdk.market.country.task.HomeCountryTask;
import app.sdk.market.verify.codec.EncodingUtil;
import app.sdk.market.verify.codec.log.impl.VerifyLog;
import app.sdk.market.verify.kit.ServiceVerifyQuery;

public final class AdHelper {

    /**
     * Stays null until the first isRom call, which stores the detected uppercase ROM name here.
     * Every later isRom call compares against this cached value and starts no new getprop
     * processes.
     */
    public static String romName;
    /**
     * A value of -1 means not yet detected. The first getDeviceType call replaces it with 0, 1, 2,
     * 3, 4 or 7, and later calls return it at once.
     */
    public static int deviceType = -1;

    /**
     * Returns null for a null view, and the event must be non-null. If a splash view sits within
     * five ancestors, the click is reported relative to that splash container with the container's
     * size. Otherwise the event's view-local coordinates and the view's own size are used. The
     * size is formatted as "width*height".
     */
    public static MaterialClickInfo getMaterialClickInfo(View v, MotionEvent event) {
        if (v == null) {
            return null;
        }
        StringBuilder materialSize = new StringBuilder();
        float rawX;
        float rawY;
        int vWidth = v.getWidth();
        int vHeight = v.getHeight();
        ViewParent parent = v.getParent();
        boolean isInVideo = false;
        // The first walk only decides which branch applies. It looks at no more than five parents,
        // so a splash view six or more levels up is treated as absent.
        for (int i = 0; i < 5 && parent != null; i++) {
            if (parent instanceof SplashLinkedVideoView || parent instanceof PPSSplashView) {
                isInVideo = true;
                break;
            }
            parent = parent.getParent();
        }
        // Each ancestor's left and top, up to and including the splash view, is added to the
        // view-relative touch point. The result is therefore in the coordinate space of the splash
        // view's parent. Example: view left 10 and top 20 inside a splash view at left 5 and top
        // 0, with a touch at (3, 4), gives rawX = 10+3+5 = 18 and rawY = 20+4+0 = 24.
        if (isInVideo) {
            rawX = v.getLeft() + event.getX();
            rawY = v.getTop() + event.getY();
            StringBuilder builder = new StringBuilder();
            parent = v.getParent();
            for (int j = 0;
                 j < 5 && parent != null;
                 j++) {
                // Offsets are added before the splash check, so the splash container's own left
                // and top are included too.
                if (parent instanceof ViewGroup) {
                    ViewGroup vp = (ViewGroup) parent;
                    rawX += vp.getLeft();
                    rawY += vp.getTop();
                }
                if (parent instanceof SplashLinkedVideoView || parent instanceof PPSSplashView) {
                    ViewGroup vp = (ViewGroup) parent;
                    int parentWidth = vp.getWidth();
                    int parentHeight = vp.getHeight();
                    // Example: a 1080 by 1920 splash container produces "1080*1920". Because
                    // builder starts empty, only the container size appears.
                    materialSize = builder.append(parentWidth).append("*").append(parentHeight);
                    return new MaterialClickInfo((int) rawX, (int) rawY, materialSize.toString());
                } else {
                    parent = parent.getParent();
                }
            }
            return null;
        }
        // Outside a splash view, MotionEvent.getX and getY are already relative to v, so no
        // ancestor offsets are added.
        rawX = event.getX();
        rawY = event.getY();
        // materialSize is still the empty builder created at the start, so the result is just
        // "vWidth*vHeight".
        materialSize = materialSize.append(vWidth).append("*").append(vHeight);
        return new MaterialClickInfo((int) rawX, (int) rawY, materialSize.toString());
    }

    /**
     * data must be non-null; its getters are called without a check. Values are copied one to one
     * from the content data into a new LinkedSplashAd, with the video info wrapped in a new
     * VideoInfo.
     */
    public static LinkedSplashAd createLinkedSplashAd(AdContentData data) {
        LinkedSplashAd ad = new LinkedSplashAd(data);
        ad.Code = data;
        ad.ꉥ(1);
        ad.ꏡ(data.ꏾ());
        ad.ꏹ(data.ꘑ());
        ad.ꗎ(data.ꏜ());
        ad.ꍷ(data.ꉋ());
        ad.ꌵ(data.ꎘ());
        ad.ꍉ(data.ꓝ());
        ad.ꒆ(data.ꓩ());
        ad.ꗪ(data.ꔱ());
        ad.ꔜ(data.ꔼ());
        ad.ꕱ(data.ꉟ());
        ad.ꓝ(data.ꑹ());
        ad.ꔢ(data.ꎶ());
        ad.ꉿ(data.ꍔ());
        ad.ꖬ(data.ꖬ());
        ad.ꍧ(data.ꔹ());
        ad.ꔼ(new VideoInfo(data.ꉺ()));
        MetaData metaData = data.ꎶ();
        // Without metadata, the metadata-derived fields and the AppInfo are left unset on the ad.
        if (metaData != null) {
            // The metadata strings that pass through CommonUtils.normalize are stored in their
            // normalized form, not as raw values.
            ad.ꌸ(CommonUtils.normalize(metaData.ꒆ()));
            ad.ꔞ(CommonUtils.normalize(metaData.ꉘ()));
            ad.ꎶ(metaData.ꏡ());
            ad.ꓹ(metaData.ꉿ());
            ad.ꗰ(CommonUtils.normalize(data.ꎶ().ꐶ()));
            ad.ꎘ(metaData.ꔢ());
            ad.ꍔ(metaData.ꍷ());
            ad.ꍿ(CommonUtils.normalize(metaData.ꌫ()));
            ApkInfo apkInfo = metaData.ꗓ();
            // The AppInfo is read from ad.getIntent() and ad.getUniqueId() after the copying
            // above. It therefore carries whatever those earlier setter calls stored, and moving
            // this block above them would change what it receives.
            if (apkInfo != null) {
                AppInfo appInfo = new AppInfo(apkInfo);
                appInfo.ꉿ(ad.getIntent());
                appInfo.ꎘ(ad.getUniqueId());
                appInfo.ꔢ(metaData.ꔱ());
                ad.ꏡ(appInfo);
            }
        }
        ad.ꔱ(data.ꎃ());
        ad.ꖒ(data.ꎈ());
        ad.V = data.ꏀ();
        ad.ꏇ(data.ꉘ());
        ad.ꌫ(data.ꕥ());
        ad.ꌏ(data.ꐭ());
        ad.ꗓ(data.ꊗ());
        ad.ꗷ(data.ꍲ());
        ad.ꐘ(data.ꔤ());
        return ad;
    }

    /**
     * Returns "" when the analytics class is not on the classpath. Otherwise it returns the cached
     * value at once, which may be empty or null, and never waits for a refresh.
     */
    public static String getAaid(Context context) {
        if (isClassAvailable("com.huawei.hms.analytics.HiAnalyticsInstance")) {
            PropertiesCache pc = PropertiesCache.getInstance(context);
            String aaid;
            // Loading and reading happen under the cache's own lock, so the value read comes from
            // the cacheData that loadCacheData just prepared. A null cacheData yields "".
            synchronized (pc.cacheLock) {
                pc.loadCacheData();
                PropertiesCache.CacheData properties = pc.cacheData;
                aaid = properties == null ? "" : properties.agcAaid;
            }
            // A missing value schedules an AaidRefresher in the background. The caller still gets
            // the empty result now, and a later call may see the refreshed value.
            if (TextUtils.isEmpty(aaid)) {
                AsyncExec.ꌫ(new AaidRefresher(context, pc));
            }
            return aaid;
        }
        return "";
    }

    /**
     * Runs the "getprop <key>" shell command and returns the first line of its output. That is
     * null when there is no output at all. An IOException returns null, while any other throwable
     * is rethrown after the reader is closed.
     */
    public static String getSystemProperty(String key) {
        String systemProperty;
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            systemProperty = bufferedReader.readLine();
            bufferedReader.close();
            // The process is destroyed once the first line has been read, so only single-line
            // property values are returned in full.
            process.destroy();
        } catch (IOException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
        // On the success path the reader was already closed in the try block. A second close of a
        // BufferedReader has no effect.
        try {
            bufferedReader.close();
        } catch (IOException e) {
        }
        return systemProperty;
    }

    /**
     * Ignores null. Only IOException is caught and written with the platform Log; any other
     * exception from close propagates to the caller.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("XrKit_Check", "closeSilently close steam failed!");
        }
    }

    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * With the in-process registry, every callback for msgName is dropped at once under the
     * registry lock, and an empty name does nothing. With an external center, "unregisterAll" is
     * invoked reflectively with the package name and msgName. Any reflective failure ends as a
     * null return from invokeMethod, and the caller is not told.
     */
    public static void unregisterAllNotifyViaHardLink(Context context, String msgName) {
        fd.V("MessageNotifyManager", "unregisterAllNotify via hard link");
        Object msgCenter = getMessageNotifyInstance();
        if (msgCenter == null) {
            return;
        }
        if (msgCenter instanceof NotifyRegistry) {
            NotifyRegistry msgInner = (NotifyRegistry) msgCenter;
            if (TextUtils.isEmpty(msgName)) {
                return;
            }
            synchronized (msgInner.lock) {
                msgInner.callbacks.remove(msgName);
            }
            return;
        }
        // This reflective path does not check msgName for emptiness, unlike the in-process branch
        // above.
        invokeMethod(msgCenter, msgCenter.getClass(), "unregisterAll", new Class[]{String.class, String.class}, new Object[]{context.getPackageName(), msgName});
    }

    /**
     * An empty msgName is rejected before any lookup. In-process registration keeps one HashSet
     * per message name, so adding the same callback twice leaves a single entry. A null callback
     * can be stored but is skipped when notifying. The external path passes the package name, name
     * and callback to "registerNotifyCallbackFromSdk".
     */
    public static void registerNotifyViaHardLink(Context context, String msgName, NotifyCallback notifyCallback) {
        if (TextUtils.isEmpty(msgName)) {
            fd.V("MessageNotifyManager", "registerNotifyViaHardLink some param is empty");
            return;
        }
        fd.V("MessageNotifyManager", "registerNotifyViaHardLink");
        Object msgCenter = getMessageNotifyInstance();
        if (msgCenter == null) {
            return;
        }
        if (msgCenter instanceof NotifyRegistry) {
            NotifyRegistry msgInner = (NotifyRegistry) msgCenter;
            if (!TextUtils.isEmpty(msgName)) {
                // The registry lock covers both the get-or-create of the set and the add. Two
                // threads registering the first callback for a name therefore cannot create two
                // separate sets.
                synchronized (msgInner.lock) {
                    Set<NotifyCallback> callbacks = msgInner.callbacks.get(msgName);
                    if (callbacks == null) {
                        callbacks = new HashSet<>();
                        msgInner.callbacks.put(msgName, callbacks);
                    }
                    callbacks.add(notifyCallback);
                }
            }
            return;
        }
        invokeMethod(msgCenter, msgCenter.getClass(), "registerNotifyCallbackFromSdk",
                new Class[]{String.class, String.class, Object.class},
                new Object[]{context.getPackageName(), msgName, notifyCallback});
    }

    // Uses the kit's message center when present, otherwise the in-process registry.
    public static Object getMessageNotifyInstance() {
        try {
            // A missing class throws from Class.forName and falls into the catch. If the class
            // exists but the call fails, invokeMethod returns null instead, and every caller then
            // returns without doing anything.
            return invokeMethod(null, Class.forName("com.huawei.openalliance.ad.ppskit.msgnotify.PersistentMessageCenter"),
                    "getInstance", null, null);
        } catch (Throwable th) {
            fd.V("MessageNotifyManager", "get inner msg notify");
            // The in-process registry is created lazily under a static lock, so concurrent first
            // callers all receive the same instance.
            synchronized (NotifyRegistry.STATIC_LOCK) {
                if (NotifyRegistry.instance == null) {
                    NotifyRegistry.instance = new NotifyRegistry();
                }
                return NotifyRegistry.instance;
            }
        }
    }

    /**
     * On the first call, system properties are probed in a fixed order and the first non-empty one
     * names the ROM. Each probe spawns its own getprop process, so up to five processes may start.
     * If none matches and Build.DISPLAY lacks the marker, the uppercased manufacturer is used; for
     * example "abc" becomes "ABC". The comparison is case-sensitive, so rom must be uppercase.
     */
    public static boolean isRom(String rom) {
        if (romName != null) {
            return romName.equals(rom);
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            romName = "MIUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
        } else if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
            romName = "FLYME";
        } else {
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.equals(rom);
    }

    /**
     * Does nothing unless the persisted "app_is_log_debug" flag is true, and then message must be
     * non-null. Messages up to 3072 characters go out under one tag. Longer ones are cut into
     * 3072-character pieces with numbered tags. Example: 7000 characters give pieces 0 and 1 of
     * 3072 each and a final piece 2 of 856.
     */
    public static void logDebug(String message) {
        if (!YMmkvUtils.getBoolean("app_is_log_debug", false)) {
            return;
        }
        int maxLogSize = 3072;
        if (message.length() <= maxLogSize) {
            Log.e("YLogUtils", message);
            return;
        }
        int count = 0;
        while (message.length() > maxLogSize) {
            String sub = message.substring(0, maxLogSize);
            message = message.substring(maxLogSize);
            Log.e("YLogUtils-" + count + ":", sub);
            count++;
        }
        Log.e("YLogUtils-" + count + ":", message);
    }

    /**
     * Returns "" for a null context. It returns null when the external cache directory is
     * unavailable or resolving it throws, so callers must handle both an empty and a null result.
     */
    public static String getExternalCacheDirPath(Context context) {
        if (context == null) {
            return "";
        }
        String path = null;
        try {
            File dir = context.getExternalCacheDir();
            if (dir != null) {
                path = CommonUtils.getCanonicalPath(dir);
            }
        } catch (Exception e) {
            fd.I("StoUtils", "getExternalFilesDir exception, use memory card folder.");
        }
        return path;
    }

    /**
     * Any failure is caught, and the object is returned with whatever keys were put before it. A
     * null contentRecord throws on the first getter, so the result is an empty JSON object.
     */
    public static JSONObject buildExtraJson(AdContentData contentRecord) {
        JSONObject configurationJson = new JSONObject();
        try {
            configurationJson.put("show_id_ext", contentRecord.ꔼ());
            configurationJson.put("user_id_key", contentRecord.ꔋ());
            configurationJson.put("custom_data_key", contentRecord.ꕨ());
        } catch (Throwable th) {
            fd.I("HUAApi", "getParamContent ex:%s", th.getClass().getSimpleName());
        }
        return configurationJson;
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * In-process delivery submits a separate NotifyTask per non-null callback through AsyncExec.
     * The lock is held only while scheduling, so callbacks run later and outside it, and a name
     * with no callbacks does nothing. An external center receives "notifyMessage" reflectively
     * with the package name.
     */
    public static void notifyMessageViaHardLink(Context context, String msgName, Intent intent) {
        fd.V("MessageNotifyManager", "notifyMessage via hard link");
        Object msgCenter = getMessageNotifyInstance();
        if (msgCenter == null) {
            return;
        }
        if (msgCenter instanceof NotifyRegistry) {
            NotifyRegistry msgInner = (NotifyRegistry) msgCenter;
            synchronized (msgInner.lock) {
                Set<NotifyCallback> callbacks = msgInner.callbacks.get(msgName);
                if (callbacks != null) {
                    for (NotifyCallback callback : callbacks) {
                        if (callback != null) {
                            AsyncExec.ꉘ(new NotifyTask(msgInner, callback, msgName, intent));
                        }
                    }
                }
            }
            return;
        }
        invokeMethod(msgCenter, msgCenter.getClass(), "notifyMessage", new Class[]{String.class, String.class, Intent.class},
                new Object[]{context.getPackageName(), msgName, intent});
    }

    /**
     * Stores the task's JSON under "content". "unique_id" falls back to "" when the task, its app
     * info or the unique id is null. Only put failures raise JSONException to the caller.
     */
    public static void putDownloadTaskInfo(AppDownloadTask task, JSONObject jsonObject) throws JSONException {
        String content = JsonUtil.toJson(task);
        fd.Code("ApDnApi", "appdownload=%s", content);
        jsonObject.put("content", content);
        jsonObject.put("unique_id", task == null ? "" : task.ꏹ() == null ? "" : task.ꏹ().getUniqueId() == null ? "" : task.ꏹ().getUniqueId());
    }

    /**
     * Content fields are added only for a non-null record, while "exception_id" is always sent. A
     * JSONException is turned into an error result with code -1 for
     * "trafficReminderExceptionEvent", so the callback still receives an answer.
     */
    public static <T> void reportEvent(Context context, String exceptionId, AdContentData contentRecord, RemoteCallResultCallback<T> remoteCallResultCallback, Class<T> cls) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (contentRecord != null) {
                jsonObject.put("content_id", contentRecord.ꎘ());
                jsonObject.put("templateId", contentRecord.ꐕ());
                jsonObject.put("slotid", contentRecord.ꔱ());
                jsonObject.put("apiVer", contentRecord.ꌵ());
            }
            jsonObject.put("exception_id", exceptionId);
            RemoteApiClient.getInstance(context).call("trafficReminderExceptionEvent", jsonObject.toString(), remoteCallResultCallback, cls);
        } catch (JSONException e) {
            sendErrorResult(remoteCallResultCallback, "reportAnalysisEvent JSONException", "trafficReminderExceptionEvent");
        }
    }

    public static boolean isMiui() {
        return isRom("MIUI");
    }

    /**
     * When the kit is unavailable, the message is delivered locally through the hard-link path and
     * toAppPackage is ignored. Otherwise a JSON message with target package, name, intent action
     * and, when present, the extras is sent to "message_notify_send" with no callback. An empty
     * package or name, or a failure while building, leaves jsonMsg empty, and then nothing is
     * sent.
     */
    public static void notifyMessage(Context context, String toAppPackage, String msgName, Intent intent) {
        if (!KitUtil.isKitAvailable(context)) {
            notifyMessageViaHardLink(context, msgName, intent);
            return;
        }
        fd.V("MessageNotifyManager", "notifyMessage via aidl");
        String jsonMsg = "";
        if (!(TextUtils.isEmpty(toAppPackage) || TextUtils.isEmpty(msgName))) {
            JSONObject data = new JSONObject();
            JSONObject json = new JSONObject();
            SafeIntent msg = new SafeIntent(intent);
            Bundle msgContent = msg.getExtras();
            try {
                json.put("to_app_pkgname", toAppPackage);
                json.put("msg_name", msgName);
                json.put("intent_action", msg.getAction());
                if (msgContent != null) {
                    // Each extra is put on its own. A value that JSONObject rejects is skipped
                    // without dropping the rest of the extras or the message.
                    for (String key : msgContent.keySet()) {
                        Object value = msgContent.get(key);
                        try {
                            data.putOpt(key, value);
                        } catch (JSONException e) {
                            fd.I("MsgConverter", "convertMsgToJson - msg json set exception");
                        }
                    }
                    json.put("msg_json", data);
                }
                jsonMsg = json.toString();
            } catch (Throwable th) {
                fd.I("MsgConverter", "convertMsgToJson - param json set exception");
                jsonMsg = "";
            }
        }
        if (!TextUtils.isEmpty(jsonMsg)) {
            RemoteApiClient.getInstance(context).call("message_notify_send", jsonMsg, null, null);
        }
    }

    /**
     * The remote unregister request is always attempted first, even without the kit. When the kit
     * is unavailable, the local registry is also cleared afterwards, so both sides lose the
     * callbacks for msgName.
     */
    public static void unregisterAllNotify(Context context, String msgName) {
        fd.V("MessageNotifyManager", "unregisterAllNotify via aidl");
        JSONObject json = new JSONObject();
        try {
            json.putOpt("msg_name", msgName);
            json.putOpt("msg_action", "msg_unregister");
            RemoteApiClient.getInstance(context).call("message_notify_handler", json.toString(), null, null);
        } catch (JSONException e) {
            fd.I("MessageNotifyManager",
                    LogHelper.newBuilder("unregisterAllNotify ").append(e.getClass().getSimpleName()).toString());
        }
        if (!KitUtil.isKitAvailable(context)) {
            unregisterAllNotifyViaHardLink(context, msgName);
        }
    }

    /**
     * Follows the same contract as getExternalCacheDirPath: "" for a null context, and null when
     * the files directory is unavailable or resolving it throws.
     */
    public static String getExternalFilesDirPath(Context context) {
        if (context == null) {
            return "";
        }
        String path = null;
        try {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                path = CommonUtils.getCanonicalPath(dir);
            }
        } catch (Exception e) {
            fd.I("StoUtils", "getExternalFilesDir exception, use memory card folder.");
        }
        return path;
    }

    /**
     * Catches Throwable, so on devices without the vendor extension class, where the call fails to
     * link, this simply returns false.
     */
    public static boolean hasHwSystemFeature(String featureName) {
        try {
            return PackageManagerEx.hasHwSystemFeature(featureName);
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Sends the three values as JSON through the synchronous client. The call's result is
     * discarded, and a JSONException is caught without any other effect.
     */
    public static <T> void syncAgProtocolStatus(Context context, int agProtocolAgreeStatus, String downloadAppPackage, String agActionName, Class<T> remoteCallResultType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ag_protocol_status", agProtocolAgreeStatus);
            jsonObject.put("download_app_package", downloadAppPackage);
            jsonObject.put("ag_action_name", agActionName);
            SyncApiClient.getInstance(context).callSync("syncAgProtocolStatus", jsonObject.toString(), null, true);
        } catch (JSONException e) {
            fd.I("ApDnApi", "syncAgProcolAgreeStatus JSONException");
        }
    }

    /**
     * Builds a CallResult with code -1 and errorMsg and delivers it to the callback under apiName.
     * With a null callback, the only effect is the call before the null check.
     */
    public static <T> void sendErrorResult(RemoteCallResultCallback<T> remoteCallResultCallback, String errorMsg, String apiName) {
        fd.I("ApDnApi", errorMsg);
        if (remoteCallResultCallback != null) {
            CallResult<T> result = new CallResult<>();
            result.setCode(-1);
            result.setMsg(errorMsg);
            remoteCallResultCallback.onRemoteCallResult(apiName, result);
        }
    }

    /**
     * A null context drops the report, and report must be non-null. The report's own flag picks
     * the client through getIpcClient. The whole report is serialized to JSON and sent under the
     * given event name with no callback.
     */
    public static void sendReport(Context context, String event, AdEventReport report) {
        if (context == null) {
            return;
        }
        getIpcClient(context, report.ꊑ()).call(event, JsonUtil.toJson(report), null, null);
    }

    /**
     * Returns null when the task or its app info is null. Otherwise it copies the package name and
     * three other values into a fresh AppInfo.
     */
    public static AppInfo buildAppInfo(AppDownloadTask task) {
        if (task == null || task.ꏹ() == null) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.ꍷ(task.ꏹ().getPackageName());
        appInfo.ꒆ(task.ꏹ().ꗷ());
        appInfo.ꌏ(task.ꌃ());
        appInfo.ꏇ(task.ꏹ().ꑿ());
        return appInfo;
    }

    /**
     * Sends a register request for msgName. The String response is handed to a
     * NotifyResultCallback that wraps notifyCallback. A JSONException only prevents the request
     * from being sent.
     */
    public static void registerNotifyViaAidl(Context context, String msgName, NotifyCallback notifyCallback) {
        fd.V("MessageNotifyManager", "registerNotifyViaAidl");
        JSONObject json = new JSONObject();
        try {
            json.putOpt("msg_name", msgName);
            json.putOpt("msg_action", "msg_register");
            RemoteApiClient.getInstance(context).call("message_notify_handler", json.toString(), new NotifyResultCallback(notifyCallback), String.class);
        } catch (JSONException e) {
            fd.Code(5, "MessageNotifyManager", "registerNotify ", e);
        }
    }

    /**
     * true selects the ApiServiceManager instance and false the plain RemoteApiClient. Because the
     * return type is RemoteApiClient, the former is used through the same call interface.
     */
    public static RemoteApiClient getIpcClient(Context context, boolean isIpc) {
        return isIpc ? ApiServiceManager.getInstance(context) : RemoteApiClient.getInstance(context);
    }

    /**
     * Empty names return false. Only ClassNotFoundException is caught, so linkage errors while
     * loading or initializing the class propagate to the caller.
     */
    public static boolean isClassAvailable(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            fd.I("ReflectAPI", "class not found for %s", className);
            return false;
        }
    }

    /**
     * Accepts only a View, whose context is then unwrapped by getActivityName. A null or non-View
     * argument returns null, while getActivityName itself returns "" when it finds no activity.
     */
    public static String getActivityNameOf(Object obj) {
        String errorMsg = null;
        if (obj == null) {
            errorMsg = "ana_tag getActivityName obj is null, return";
        } else if (obj instanceof View) {
            return getActivityName(((View) obj).getContext());
        } else {
            errorMsg = "ana_tag  getActivityName activityname is not view";
        }
        fd.Z("ActivityUtils", errorMsg);
        return null;
    }

    public static <K, V> boolean isMapEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    /**
     * rect must be non-null because its length is read. When it has at least two entries, the
     * first two are stored together with a value computed from the context. Material click details
     * are copied when present, and the report is stamped with the current time before being sent
     * as "rptClickEvent".
     */
    public static void reportClickEvent(Context context, AdContentData contentRecord, int clickType, int clickAnim, String impExt, MaterialClickInfo materialClickInfo, String showRandoms, int[] rect) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꖬ(clickType);
        report.ꗑ(clickAnim);
        if (rect.length != 0 && rect.length > 1) {
            report.ꍉ(rect[0]);
            report.ꓝ(rect[1]);
            report.ꐘ(SystemUtil.ꌲ(context));
        }
        report.ꍿ(impExt);
        report.ꎘ(showRandoms);
        if (materialClickInfo != null) {
            report.ꑿ(materialClickInfo.ꌫ());
            report.ꉥ(materialClickInfo.ꍷ());
            report.ꎻ(materialClickInfo.ꏡ());
            report.ꌡ(materialClickInfo.ꌲ());
            report.ꒆ(materialClickInfo.ꒆ());
            report.ꎎ(materialClickInfo.ꉘ());
            report.ꐭ(materialClickInfo.ꓹ());
        }
        report.ꌵ(System.currentTimeMillis());
        sendReport(context, "rptClickEvent", report);
    }

    /**
     * Null data returns without sending. Each extras field is applied only when non-null, so a
     * null field leaves the report's default in place. extra is applied only when not blank, and z
     * is passed straight to the report.
     */
    public static void reportShowEvent(Context context, AdContentData data, boolean z, ShowEventExtras extras, String extra) {
        if (data == null) {
            fd.I("EvtProcessor", "on ad show, ad data is null");
            return;
        }
        AdEventReport event = buildEventReport(data);
        event.ꔚ(z);
        if (null != extras) {
            String customData = extras.customData;
            if (null != customData) {
                event.ꍔ(customData);
            }
            Long duration = extras.duration;
            if (null != duration) {
                event.ꔞ(duration);
            }
            Integer progress = extras.progress;
            if (null != progress) {
                event.ꍷ(progress);
            }
            Integer startType = extras.startType;
            if (null != startType) {
                event.ꗪ(startType);
            }
            String showRandoms = extras.showRandoms;
            if (null != showRandoms) {
                event.ꎘ(showRandoms);
            }
            Long timestamp = extras.timestamp;
            if (null != timestamp) {
                event.ꌵ(timestamp);
            }
            Boolean userAction = extras.userAction;
            if (null != userAction) {
                event.ꔼ(userAction);
            }
            String reportTag = extras.reportTag;
            if (null != reportTag) {
                event.ꊗ(reportTag);
            }
            String reportMode = extras.reportMode;
            if (null != reportMode) {
                event.ꎻ(reportMode);
            }
        }

        if (!CommonUtils.isBlank(extra)) {
            event.ꖒ(extra);
        }
        sendReport(context, "reportShowEvent", event);
    }

    /**
     * Delegates with z set to false and no extra string.
     */
    public static void reportShowEventBrief(Context context, AdContentData contentRecord, ShowEventExtras extras) {
        reportShowEvent(context, contentRecord, false, extras, null);
    }

    /**
     * Sends only the base fields from buildEventReport. Null data still sends a report, because
     * buildEventReport tolerates null.
     */
    public static void reportShowStartEvent(Context context, AdContentData data) {
        sendReport(context, "reportShowStartEvent", buildEventReport(data));
    }

    public static void queryHomeCountry(TaskCompletionSource<String> taskCompletionSource, Context context, String uriParam) {
        String homeCountryUriHead = null;
        try {
            ServiceVerifyQuery queryRequest = new ServiceVerifyQuery();
            Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId");
            queryRequest.context = context.getApplicationContext();
            queryRequest.intent = intent;
            queryRequest.componentType = ServiceVerifyQuery.ComponentType.ACTIVITY;
            MarketInfo marketInfo = MarketInfoProvider.get(context);
            for (String certFingerprint : marketInfo.getCertFingerprints()) {
                queryRequest.addTrustedPackage(marketInfo.getPackageName(), certFingerprint);
            }
            // 2 is the value getDeviceType stores for devices with the watch hardware feature.
            if (getDeviceType(context) == 2) {
                queryRequest.addTrustedPackage("com.huawei.appmarketwear", "CE1EF7188F820973C191227D95D54311ED3A65EC83E37009E898A1C058BBC775");
            }
            homeCountryUriHead = queryRequest.getVerifiedPackageName();
            Log.d("ServiceVerifyKitUtils", "genVerifiedPackageName, get market packageName from verify kit is: " + homeCountryUriHead);
        } catch (Throwable e2) {
            Log.e("ServiceVerifyKitUtils", "genVerifiedPackageName error");
        }
        // Null when no trusted package passed verification or when building the query threw, since
        // both leave homeCountryUriHead unset.
        if (homeCountryUriHead == null) {
            Log.w("MarketHomeCountryByProvider", "get verify market package name is null");
            clearHomeCountry(context);
            taskCompletionSource.setException(new Exception("get verify market package name is null"));
            return;
        }
        String uriString = String.format(Locale.ROOT, "content://%s.commondata/item/1", homeCountryUriHead);
        boolean result = false;
        Uri uri = Uri.parse(uriString);
        if (!(uri == null || TextUtils.isEmpty(homeCountryUriHead))) {
            // The authority must resolve to a provider whose application package name equals the
            // verified package. A provider for that authority that belongs to any other package is
            // rejected.
            ProviderInfo info = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
            if (info != null) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                if (!(applicationInfo == null || !TextUtils.equals(homeCountryUriHead, applicationInfo.packageName))) {
                    Log.i("MarketHomeCountryByProvider", "valid provider uri = " + uri);
                    result = true;
                }
            } else {
                Log.w("MarketHomeCountryByProvider", "isProviderValid, invalid provider: " + uri);
            }
        }
        if (result) {
            queryHomeCountryByProvider(taskCompletionSource, context, uriString, uriParam);
            return;
        }
        Log.w("MarketHomeCountryByProvider", "homeCountry uri is invalid");
        clearHomeCountry(context);
        taskCompletionSource.setException(new Exception("homeCountry uri is invalid"));
    }

    /**
     * Reads the "homecountry" column from the first row, stores it both ways in
     * HomeCountryPreferences and completes the source with it. A null value, no rows, a null
     * cursor or an exception completes it with an exception instead. The finally block clears the
     * stored values whenever no non-empty country was read. So an empty string completes with
     * success, yet still leaves nothing stored.
     */
    public static void queryHomeCountryByProvider(TaskCompletionSource<String> taskCompletionSource, Context context, String uriString, String selection) {
        Uri uri = Uri.parse(uriString);
        Cursor cursor = null;
        String homeCountry = null;
        try {
            cursor = context.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                homeCountry = cursor.getString(cursor.getColumnIndex("homecountry"));
                if (homeCountry == null) {
                    Log.w("MarketHomeCountryByProvider", "by provider get homeCountry is null");
                    taskCompletionSource.setException(new Exception("get homeCountry by provider is null"));
                } else {
                    HomeCountryPreferences.getInstance(context).setHomeCountry(homeCountry);
                    HomeCountryPreferences.getInstance(context).saveHomeCountry(homeCountry);
                    // The effective duration is read and stored only when getColumnIndex returns
                    // exactly 1, which means the column sits at position 1 in the result.
                    if (cursor.getColumnIndex("effectiveduration") == 1) {
                        long effectiveDuration = cursor.getLong(cursor.getColumnIndex("effectiveduration"));
                        HomeCountryPreferences.getInstance(context).setEffectiveDuration(effectiveDuration);
                    }
                    taskCompletionSource.setResult(homeCountry);
                }
            } else {
                Log.e("MarketHomeCountryByProvider", "cursor = null");
                taskCompletionSource.setException(new Exception("cursor is null"));
            }
        } catch (Exception e) {
            Log.e("MarketHomeCountryByProvider", "query cursor exception");
            taskCompletionSource.setException(new Exception("query cursor exception"));
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("MarketHomeCountryByProvider", "close cursor exception");
                    taskCompletionSource.setException(new Exception("close cursor exception"));
                }
            }
            if (TextUtils.isEmpty(homeCountry)) {
                clearHomeCountry(context);
            }
        }
    }

    /**
     * Clears the in-memory value first and then removes every entry in the preferences file.
     * commit writes synchronously, and a failure is only caught.
     */
    public static void clearHomeCountry(Context context) {
        HomeCountryPreferences.getInstance(context).setHomeCountry(null);
        HomeCountryPreferences preferences = HomeCountryPreferences.getInstance(context);
        try {
            SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            Log.e("HomeCountrySharedPreference", "clear error");
        }
    }

    /**
     * Returns at once. A null context yields an already-failed task. Otherwise HomeCountryTask
     * runs in the background and completes the returned task through the shared source.
     */
    public static Task<String> queryHomeCountryAsync(Context context, String uriParam, boolean z) {
        TaskCompletionSource<String> fetchHomeCountrySource = new TaskCompletionSource<>();
        if (context == null) {
            fetchHomeCountrySource.setException(new Exception("context is null"));
        } else {
            Tasks.callInBackground(new HomeCountryTask(fetchHomeCountrySource, context, uriParam, z));
        }
        return fetchHomeCountrySource.getTask();
    }

    /**
     * Reads a secure setting. The result is null when the setting is absent or when reading it
     * throws.
     */
    public static String getHomeCountryFromSettings(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), "appgallery_service_homecountry");
        } catch (Exception e) {
            Log.e("HomeCountryImpl", "getHomeCountryBySettings exception");
            return null;
        }
    }

    public static boolean isOppo() {
        return isRom("OPPO");
    }

    /**
     * An empty string, a decode that yields no bytes, a parse failure or a certificate that is not
     * X.509 all return null. The bytes are decoded by EncodingUtil before parsing.
     */
    public static X509Certificate parseCertificate(String base64CertStr) {
        if (TextUtils.isEmpty(base64CertStr)) {
            return null;
        }
        X509Certificate mCert = null;
        byte[] certBytes = EncodingUtil.decode(base64CertStr);
        if (certBytes.length == 0) {
            return null;
        }
        try {
            Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certBytes));
            if (cert instanceof X509Certificate) {
                mCert = (X509Certificate) cert;
            }
        } catch (CertificateException e) {
            VerifyLog.log("X509CertUtil",
                    LogHelper.newBuilder("Failed to get cert: ").append(e.getMessage()).toString());
        }
        return mCert;
    }

    // Reads the named attribute (e.g. CN) from the subject DN and compares it with the expected value.
    public static boolean isSubjectAttributeEqual(X509Certificate certificate, String attribute, String expected) {
        if (certificate == null || TextUtils.isEmpty(attribute) || TextUtils.isEmpty(expected)) {
            return false;
        }
        String name = certificate.getSubjectDN().getName();
        // The search runs on the uppercased name, so attribute must be uppercase to match, while
        // the value is cut from the original-case name. Example: "CN=Foo, O=Bar" with "CN" gives
        // start 0, the comma at 6 and valueStart 3, so the value is "Foo". The last attribute,
        // having no comma, runs to the end.
        int start = name.toUpperCase(Locale.getDefault()).indexOf(attribute + "=");
        String value;
        if (start == -1) {
            value = null;
        } else {
            int end = name.indexOf(",", start);
            int valueStart = attribute.length() + start + 1;
            value = end != -1 ? name.substring(valueStart, end) : name.substring(valueStart);
        }
        return expected.equals(value);
    }

    /**
     * appInfo must be non-null because one of its getters is called. Either remote or that appInfo
     * flag selects the remote form of the synchronous call, and the data of the call result is
     * returned. A JSONException returns null.
     */
    public static <T> T queryDownloadStatus(Context context, AppInfo appInfo, boolean remote, Class<T> cls) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("content", JsonUtil.toJson(appInfo));
            return SyncApiClient.getInstance(context).callSync("getDownloadStatus", dataObject.toString(), cls, remote || appInfo.ꌸ()).getData();
        } catch (JSONException e) {
            fd.I("ApDnApi", "queryTask JSONException");
            return null;
        }
    }

    /**
     * The first match wins and is cached: television UI mode 1, watch 2, automotive 3, vendor kid
     * pad feature 4, vendor car feature 7, otherwise 0. For example, a device in television mode
     * that also reports the watch feature still gets 1.
     */
    public static int getDeviceType(Context context) {
        if (deviceType >= 0) {
            return deviceType;
        }
        boolean isTelevision = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        if (isTelevision) {
            deviceType = 1;
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            deviceType = 2;
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = 3;
        } else if (hasHwSystemFeature("com.huawei.software.features.kidpad")) {
            deviceType = 4;
        } else if (context.getPackageManager().hasSystemFeature("com.huawei.software.features.car")) {
            deviceType = 7;
        } else {
            deviceType = 0;
        }

        return deviceType;
    }

    /**
     * Null, infinite and NaN inputs return null. new BigDecimal(double) keeps the exact binary
     * value, so 2.675 at scale 2 with BigDecimal.ROUND_HALF_UP (4) gives 2.67, because the stored
     * value is slightly below 2.675.
     */
    public static Double roundDouble(Double number, int scale, int roundingMode) {
        if (number == null || Double.isInfinite(number) || Double.isNaN(number)) {
            return null;
        }
        return new BigDecimal(number).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * A null class or String.class returns the payload unchanged through an unchecked cast. Other
     * non-primitive classes are parsed by JsonUtil. A primitive class such as int.class throws
     * IllegalArgumentException, while Integer.class is parsed.
     */
    public static <T> T parseResponse(String payload, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) payload;
        }
        if (!cls.isPrimitive()) {
            return JsonUtil.fromJson(payload, cls);
        }

        String exception = "Response type: " + cls + " not supported!";
        fd.I("RemoteCallUtil", exception);
        throw new IllegalArgumentException(exception);
    }

    /**
     * Catches any Throwable from close, unlike closeSilently, which catches only IOException.
     */
    public static void closeWithLog(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                LogHelper.logException(e, LogHelper.newBuilder("close "), "StmUt");
            }
        }
    }

    /**
     * With i equal to 0 this returns the screen width, and with any other i the screen height.
     */
    public static int getSystemBarSize(Context context, int i) {
        return i == 0 ? DisplayUtil.getScreenWidth(context) : DisplayUtil.getScreenHeight(context);
    }

    /**
     * The mapping is the reverse of getSystemBarSize: i equal to 0 returns the screen height, and
     * any other i the screen width.
     */
    public static int getNavBarSize(Context context, int i) {
        return i == 0 ? DisplayUtil.getScreenHeight(context) : DisplayUtil.getScreenWidth(context);
    }

    /**
     * appInfo must be non-null. With a callback, the dialog gets an accept button wired to
     * PermissionAcceptListener and a neutral cancel button. Without one, only a neutral close
     * button is shown. The app name goes into the content title, and the permission list fills the
     * ListView.
     */
    public static void showPermissionDialog(Context context, AppInfo appInfo, PermissionDialogCallback callback) {
        fd.V("AppPermissionsDialog", "show, context:" + context);
        AlertDialog.Builder builder = MiscUtil.createDialogBuilder(context);
        builder.setTitle("");
        int text = R.string.hiad_dialog_close;
        if (callback != null) {
            builder.setPositiveButton(R.string.hiad_dialog_accept, new PermissionAcceptListener(callback));
            text = R.string.hiad_dialog_cancel;
        }
        builder.setNeutralButton(text, null);
        View contentView = LayoutInflater.from(context).inflate(R.layout.hiad_permission_dialog_cotent, null);
        ((TextView) contentView.findViewById(R.id.hiad_permissions_dialog_content_title_tv)).setText(context.getResources().getString(R.string.hiad_permission_dialog_title, appInfo.getAppName()));
        ((ListView) contentView.findViewById(R.id.hiad_permissions_dialog_content_lv)).setAdapter(new PermissionListAdapter(context, appInfo.getPermissions()));
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        // A context that is not an Activity has no window token, so the window type must be set to
        // application overlay (API 26 and later) or system alert before show(). Without that,
        // show() cannot attach the window.
        if (!(context instanceof Activity)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        fd.Code("AppPermissionsDialog", "show, time:%s", System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Returns null for a null class or an empty name. obj may be null for static methods.
     * getMethod finds only public methods, including inherited ones. Every failure returns null,
     * which also matches a void or null-returning call, so callers cannot tell the two apart.
     */
    public static Object invokeMethod(Object obj, Class cls, String methodName, Class<?>[] parameterTypes, Object[] args) {
        if (cls == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        try {
            Method method = cls.getMethod(methodName, parameterTypes);
            // A public method declared in a non-public class still needs setAccessible(true)
            // before it can be invoked reflectively from another package.
            method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (NoSuchMethodException e) {
            fd.I("ReflectAPI", "invokeMethod " + e.getClass().getSimpleName());
        } catch (Throwable th) {
            fd.I("ReflectAPI", "invokeMethod " + th.getClass().getSimpleName());
        }
        return null;
    }

    /**
     * Returns null when the class cannot be found. Other loading errors propagate to the caller.
     */
    public static Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            fd.I("ReflectAPI", "classNoFound %s", className);
            return null;
        }
    }

    /**
     * Needs an accessible no-argument constructor. Any exception during lookup or construction
     * returns null.
     */
    public static Object createInstance(String name) {
        try {
            return Class.forName(name).newInstance();
        } catch (ClassNotFoundException e) {
            fd.I("ReflectAPI", "createInstance " + e.getClass().getSimpleName());
            return null;
        } catch (Exception e2) {
            fd.I("ReflectAPI", "createInstance " + e2.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Returns the index-th type argument of a parameterized field type, or null for a
     * non-parameterized field, an out-of-range index or a failed load. A plain class argument is
     * returned directly. A parameterized argument is reduced to its raw class by cutting its text
     * at "<". Example: List<Map<String,Integer>> at index 0 gives "java.util.Map<...>", which
     * becomes Map.class. A wildcard argument fails to load and yields null.
     */
    public static Class getGenericClass(Field field, int index) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type[] pt = ((ParameterizedType) type).getActualTypeArguments();
            if (pt != null && pt.length > index) {
                try {
                    if (pt[index] instanceof Class) {
                        return (Class) pt[index];
                    }
                    String className = pt[index].toString();
                    int i = className.indexOf("class ");
                    int start = i < 0 ? 0 : i;
                    int end = className.indexOf("<");
                    if (end < 0) {
                        end = className.length();
                    }
                    return Class.forName(className.substring(start, end));
                } catch (ClassNotFoundException e) {
                    fd.I("ReflectAPI", "getType " + e.getClass().getSimpleName());
                } catch (Exception e2) {
                    fd.I("ReflectAPI", "getType " + e2.getClass().getSimpleName());
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null context or a non-positive dp value. Adding 0.5 before the int cast
     * rounds to the nearest pixel; for example 10dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        if (dpValue <= 0.0f) {
            return 0;
        }
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Walks the superclass chain recursively, with Object or a null superclass ending it, and puts
     * inherited fields first. Example: B extends A, where A declares a and B declares b, gives [a,
     * b]. getDeclaredFields includes private and static fields at every level.
     */
    public static Field[] getAllFields(Class cls) {
        Field[] baseFields = null;
        if (cls.getSuperclass() != null) {
            baseFields = getAllFields(cls.getSuperclass());
        }
        Field[] selfFields = cls.getDeclaredFields();
        if (baseFields == null || baseFields.length <= 0) {
            return selfFields;
        }
        Field[] allFields = new Field[(selfFields.length + baseFields.length)];
        System.arraycopy(baseFields, 0, allFields, 0, baseFields.length);
        System.arraycopy(selfFields, 0, allFields, baseFields.length, selfFields.length);
        return allFields;
    }

    /**
     * Hashes the UTF-8 bytes of the input and returns the hex form. getBytes with a charset name
     * can throw UnsupportedEncodingException, an IOException, which is why IOException is caught.
     * Failure returns null, and a null input throws NullPointerException.
     */
    public static String sha256Hex(String jsonParams) {
        String sha256 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(jsonParams.getBytes("utf-8"));
            sha256 = MiscUtil.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            fd.I("Sha256Util", "fail to get file sha256");
        }
        return sha256;
    }

    public static String getActivityName(Context context) {
        String msgError = null;
        Activity activity = null;
        if (context != null) {
            // Six contexts at most are checked, the original plus five unwrapped base contexts.
            // When i exceeds 5, the context at that step has already been tested as an Activity. A
            // context that is not a ContextWrapper ends the loop with no activity found.
            for (int i = 1; context instanceof ContextWrapper; i++) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                } else if (i > 5) {
                    msgError = "ana_tag getActivity loop too much times, return";
                    break;
                } else {
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
        } else {
            msgError = "ana_tag getActivity context is null, return";
        }
        if (msgError != null) {
            fd.Z("ActivityUtils", msgError);
        }
        // Returns the activity's local class name, or "" when the context was null, no activity
        // was found or the depth limit was reached.
        if (activity != null) {
            fd.Code("ActivityUtils", "ana_tag  getActivityLocalClassName LocalClassName = %s", activity.getLocalClassName());
            return activity.getLocalClassName();
        }
        fd.Z("ActivityUtils", "ana_tag  getActivityLocalClassName LocalClassName is null");
        return "";
    }

    /**
     * customData and userId are set only when non-null, while impExt is always set, even when
     * null.
     */
    public static void reportRewardedEvent(Context context, AdContentData contentRecord, String customData, String userId, String impExt) {
        AdEventReport report = buildEventReport(contentRecord);
        if (customData != null) {
            report.ꍔ(customData);
        } else {
            fd.I("event", "on ad rewarded, customData is null");
        }
        if (userId != null) {
            report.ꌸ(userId);
        } else {
            fd.I("event", "on ad rewarded, userId is null");
        }
        report.ꎘ(impExt);
        sendReport(context, "adOnRewarded", report);
    }

    /**
     * The boxed values are passed straight through, so null values go to the report as null.
     */
    public static void reportVideoState(Context context, AdContentData contentRecord, String impExt, Long duration, Long position, Integer eventType, Integer errCode) {
        AdEventReport eventReport = buildEventReport(contentRecord);
        eventReport.ꖒ(impExt);
        eventReport.ꕱ(duration);
        eventReport.ꎶ(position);
        eventReport.ꌏ(eventType);
        eventReport.ꐕ(errCode);
        sendReport(context, "rptVideoStateEvent",eventReport);
    }

    /**
     * After the base fields are copied, the report field that the click reports fill with the
     * current time is set to null, and so is the field that receives userClick in
     * reportClickEventFull.
     */
    public static void reportIntentOpenEvent(final Context context, final AdContentData contentData, final String impExt, final Integer intentens, final Integer ttl) {
        AdEventReport report = buildEventReport(contentData);
        report.ꖒ(impExt);
        report.ꓹ(intentens);
        report.ꐶ(ttl);
        report.ꌵ(null);
        report.ꔼ(null);
        sendReport(context, "rptIntentOpenEvt", report);
    }

    /**
     * Unlike reportClickEvent, this sends no rect position and no material click details, but
     * still stamps the current time.
     */
    public static void reportRawClickEvent(Context context, AdContentData contentRecord, int clickType, int clickAnim, String impExt, int isStart, String showRandoms) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꖬ(clickType);
        report.ꗑ(clickAnim);
        report.ꍿ(impExt);
        report.ꗪ(isStart);
        report.ꎘ(showRandoms);
        report.ꌵ(System.currentTimeMillis());
        sendReport(context, "rptClickEvent", report);
    }

    /**
     * rect may be null here. When material click info is present, the event name sent is taken
     * from it and also stored in the report; otherwise "rptClickEvent" is used.
     */
    public static void reportClickEventWithType(Context context, AdContentData contentRecord, int clickType, int clickAnim, String impExt, int isStart, MaterialClickInfo materialClickInfo, String showRandoms, int[] rect) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꖬ(clickType);
        report.ꗑ(clickAnim);
        if (!(rect == null || rect.length == 0 || rect.length <= 1)) {
            report.ꍉ(rect[0]);
            report.ꓝ(rect[1]);
            report.ꐘ(SystemUtil.ꌲ(context));
        }
        report.ꍿ(impExt);
        report.ꗪ(isStart);
        report.ꎘ(showRandoms);
        String eventName = "rptClickEvent";
        if (materialClickInfo != null) {
            report.ꑿ(materialClickInfo.ꌫ());
            report.ꉥ(materialClickInfo.ꍷ());
            report.ꎻ(materialClickInfo.ꏡ());
            report.ꌡ(materialClickInfo.ꌲ());
            report.ꒆ(materialClickInfo.ꒆ());
            report.ꎎ(materialClickInfo.ꉘ());
            report.ꐭ(materialClickInfo.ꓹ());
            report.ꖒ(materialClickInfo.ꔢ());
            eventName = materialClickInfo.ꔢ();
        }
        report.ꌵ(System.currentTimeMillis());
        sendReport(context, eventName, report);
    }

    /**
     * The report time is localClickTime as given, possibly null, rather than the current time, and
     * userClick is also passed through unchanged.
     */
    public static void reportClickEventFull(Context context, AdContentData contentRecord, String impExt, int clickType, int clickAnim, String clickCord, int isStart, String showRandoms, Long localClickTime, Boolean userClick, MaterialClickInfo materialClickInfo) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꖬ(clickType);
        report.ꗑ(clickAnim);
        report.ꍿ(clickCord);
        report.ꗪ(isStart);
        report.ꍔ(impExt);
        report.ꎘ(showRandoms);
        report.ꌵ(localClickTime);
        report.ꔼ(userClick);
        if (materialClickInfo != null) {
            report.ꑿ(materialClickInfo.ꌫ());
            report.ꉥ(materialClickInfo.ꍷ());
            report.ꎻ(materialClickInfo.ꏡ());
            report.ꌡ(materialClickInfo.ꌲ());
            report.ꒆ(materialClickInfo.ꒆ());
            report.ꎎ(materialClickInfo.ꉘ());
            report.ꐭ(materialClickInfo.ꓹ());
        }
        sendReport(context, "rptClickEvent", report);
    }

    /**
     * Delegates with no local click time and no user-click flag.
     */
    public static void reportClickEventDefaults(Context context, AdContentData data, String clickCord, int clickType, int clickAnim, String impExt, int isStart, String showRandoms, MaterialClickInfo materialClickInfo) {
        reportClickEventFull(context, data, clickCord, clickType, clickAnim, impExt, isStart, showRandoms, null, null, materialClickInfo);
    }

    /**
     * The feedback type is stored as its decimal string, so 3 becomes "3", next to the feedback
     * list.
     */
    public static void reportFeedbackEvent(Context context, AdContentData contentRecord, List<FeedbackInfo> feedback, int feedbackType) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꍔ(String.valueOf(feedbackType));
        report.ꌃ(feedback);
        sendReport(context, "rptFeedbackEvt", report);
    }

    public static void reportSoundButtonEvent(Context context, AdContentData contentRecord, boolean isSoundOn) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꗎ(isSoundOn);

        sendReport(context, "rptSoundBtnEvent", report);
    }

    /**
     * impExt is applied only when it is not blank.
     */
    public static void reportCloseEvent(Context context, AdContentData contentRecord, int reason, int clicked, List<String> random, String impExt) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꖬ(reason);
        report.ꗑ(clicked);
        report.ꌲ(random);
        if (!CommonUtils.isBlank(impExt)) {
            report.ꖒ(impExt);
        }
        sendReport(context, "rptCloseEvt", report);
    }

    /**
     * Passes null as impExt, so that field is never set on the report.
     */
    public static void reportCloseEventDefault(Context context, AdContentData contentRecord, int reason, int clicked, List<String> random) {
        reportCloseEvent(context, contentRecord, reason, clicked, random, null);
    }

    /**
     * The reason string is stored in the same report field that rewarded reports use for
     * customData.
     */
    public static void reportVastProgress(Context context, AdContentData contentRecord, String reason) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꍔ(reason);
        sendReport(context, "rptVastProgress", report);
    }

    /**
     * contentRecord must be non-null because one of its getters is read directly, even though
     * buildEventReport tolerates null.
     */
    public static void reportVideoPlayTime(Context context, AdContentData contentRecord, String impExt) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꖒ(impExt);
        report.ꍧ(contentRecord.ꏘ());
        sendReport(context, "rptVideoPlayTime", report);
    }

    public static void reportAppOpenEvent(Context context, AdContentData contentRecord, Integer isStart) {
        AdEventReport report = buildEventReport(contentRecord);
        report.ꗪ(isStart);
        sendReport(context, "rptAppOpenEvt", report);
    }

    /**
     * A null record yields a report with every field at its default. Callers still send such a
     * report.
     */
    public static AdEventReport buildEventReport(AdContentData contentRecord) {
        AdEventReport report = new AdEventReport();
        if (contentRecord != null) {
            report.ꔢ(contentRecord.ꗪ());
            report.ꎹ(contentRecord.ꎘ());
            report.ꌫ(contentRecord.ꔼ());
            report.ꉿ(contentRecord.ꍉ());
            report.ꏇ(contentRecord.ꎺ());
            report.ꗰ(contentRecord.ꗤ());
            report.ꏡ(contentRecord.ꔚ());
            report.ꔜ(contentRecord.ꌵ());
            report.ꏘ(contentRecord.ꐕ());
            report.ꔧ(contentRecord.ꔱ());
            report.ꉘ(contentRecord.ꎻ());
            report.ꗓ(contentRecord.ꗓ());
        }
        return report;
    }

    /**
     * Only duration and progress are set. The other extras are explicitly null, so reportShowEvent
     * leaves those report fields untouched, and the event is sent with z set to true.
     */
    public static void reportVideoPlayTME(final Context context, final AdContentData contentRecord, final long duration, final int millsPassed) {
        final ShowEventExtras extras = new ShowEventExtras();
        extras.duration = duration;
        extras.progress = millsPassed;
        extras.startType = null;
        extras.timestamp = null;
        extras.showRandoms = null;
        extras.userAction = null;
        extras.customData = null;
        extras.reportTag = null;
        extras.reportMode = null;
        reportShowEvent(context, contentRecord, true, extras, null);
    }

    /**
     * Requires a non-null ext whose control flag is the string "1". Only display types 1, 2, 6,
     * 12, 13, 14 and 15 then return true. For example, 3 or a null displayType returns false.
     */
    public static boolean isSupportedCtrlType(CtrlExt ext, Integer displayType) {
        if (ext == null || !"1".equals(ext.ꉘ())) {
            return false;
        }
        boolean isShow = false;
        if (displayType != null) {
            switch (displayType.intValue()) {
                case 1:
                case 2:
                case 6:
                case 12:
                case 13:
                case 14:
                case 15:
                    isShow = true;
                    break;
            }
        }
        return isShow;
    }

    /**
     * Returns null for a null context or data, for ad type 0, or when no target name is found.
     * Otherwise the chosen target is wrapped in one of two jump-to resource strings.
     */
    public static String getJumpButtonText(Context context, AdContentData adContentData, int textStyle) {
        if (context == null || adContentData == null) {
            return null;
        }

        String target = null;
        int adType = adContentData.ꑹ();
        if (adType != 0) {
            PromoteInfo promoteInfo = adContentData.ꍛ();
            // Type 10 always produces text, formatted with the promote name only when the promote
            // type is 2 and the name is set. Otherwise the resource is formatted with "" and
            // trimmed.
            if (adType == 10) {
                if (!(promoteInfo == null || promoteInfo.getType() != 2 || TextUtils.isEmpty(promoteInfo.getName()))) {
                    target = context.getResources().getString(R.string.hiad_wechat_mini_spec, promoteInfo.getName());
                } else {
                    target = context.getResources().getString(R.string.hiad_wechat_mini_spec, "");
                    if (target != null) {
                        target = target.trim();
                    }
                }
            } else {
                boolean isFastApp = false;
                if (promoteInfo != null) {
                    target = promoteInfo.getName();
                    // Promote type 1 always yields text. The name goes into the fast-app resource,
                    // or the resource is formatted with "" and trimmed when the name is empty.
                    if (promoteInfo.getType() == 1) {
                        isFastApp = true;
                        if (TextUtils.isEmpty(target)) {
                            target = context.getResources().getString(R.string.hiad_fast_app_spec, "");
                            if (target != null) {
                                target = target.trim();
                            }
                        } else {
                            target = context.getResources().getString(R.string.hiad_fast_app_spec, target);
                        }
                    }
                }
                // The app name is used as a fallback only when it is non-empty and the package is
                // installed. Example: ad type 3, no promote info, and "Notes" installed give
                // "Notes", which is then wrapped by hiad_jump_to when textStyle is 1.
                if (!isFastApp && TextUtils.isEmpty(target)) {
                    AppInfo appInfo = adContentData.ꏾ();
                    if (appInfo == null) {
                        target = null;
                    } else if (!TextUtils.isEmpty(appInfo.getAppName()) && AppMatcher.isAppInstalled(context, appInfo.getPackageName())) {
                        target = appInfo.getAppName();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        Resources resources = context.getResources();
        // textStyle 0 selects the touch variant of the text.
        return textStyle == 0 ? resources.getString(R.string.hiad_touch_jump_to, target) : resources.getString(R.string.hiad_jump_to, target);
    }

    /**
     * Acts only when the metadata and its ad source string exist and the parsed source has a logo
     * URL. The URL is sent as "video_download_url" to "checkCachedVideo", and the answer goes to
     * VideoCacheCallback. Any throwable is caught without further effect.
     */
    public static void preloadDspLogo(Context context, AdContentData adContentData) {
        try {
            if (!(adContentData == null || adContentData.ꎶ() == null || adContentData.ꎶ().ꌸ() == null)) {
                AdSource adSource = AdSource.ꉘ(adContentData.ꎶ().ꌸ());
                if (adSource != null && adSource.ꌫ() != null) {
                    fd.V("AdSourceUtil", "preloadDspLogo");
                    String logoUrl = adSource.ꌫ();
                    JSONObject json = new JSONObject();
                    json.put("video_download_url", logoUrl);
                    RemoteApiClient.getInstance(context).call("checkCachedVideo", json.toString(), new VideoCacheCallback(context), String.class);
                }
            }
        } catch (Throwable th) {
            fd.I("AdSourceUtil", "preloadDspLogo error");
        }
    }

    /**
     * The inner catch covers the package lookup, such as an unknown package name, and leaves value
     * null. The value's text is converted by CommonUtils.toInteger; for example, a meta-data
     * integer 5 becomes "5" and then 5. The outer catch turns any conversion failure into null.
     */
    public static Integer getIntegerMetaData(Context context, String packageName, String key) {
        try {
            Object value = null;
            try {
                // GET_META_DATA is needed for metaData to be filled in.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        value = metaData.get(key);
                    }
                }
            } catch (Throwable th) {
                fd.I("MetaDataUtils", "getMetaData %d err: %s", key, th.getClass().getSimpleName());
            }
            if (value != null) {
                return CommonUtils.toInteger(value.toString());
            }
            return null;
        } catch (Throwable th) {
            fd.I("MetaDataUtils", "getIntegerMetaData %s err: %s", key, th.getClass().getSimpleName());
            return null;
        }
    }

    // Returns the digit at the given position of the index-th "-" separated switch group.
    public static Integer getSwitchDigit(String switches, int position, int index) {
        // A negative index returns null. String.split drops trailing empty groups, so "12--" gives
        // ["12"] and index 1 returns null.
        if (TextUtils.isEmpty(switches) || index < 0) {
            return null;
        }
        String[] groups = switches.split("-");
        if (groups.length < index + 1) {
            return null;
        }
        String group = groups[index];
        // Example: "1203-45" with position 1 and index 1 selects "45" and returns 5. A non-digit
        // character, or a negative position where substring throws, is caught and returns null.
        if (!TextUtils.isEmpty(group) && group.length() > position) {
            try {
                return Integer.parseInt(group.substring(position, position + 1));
            } catch (Exception e) {
                fd.I("SwUt", "getSwh " + e.getClass().getSimpleName());
            }
        }
        return null;
    }

    public static Integer getFirstSwitchDigit(String switches, int position) {
        return getSwitchDigit(switches, position, 0);
    }

    /**
     * Null data returns null. Otherwise the work runs through SyncExecutor as a ContentRecordTask,
     * and the result is cast unchecked to T.
     */
    public static <T> T callContentRecordApi(Context context, AdContentData data, int type, Class<T> cls) {
        if (data == null) {
            fd.V("HUAApi", "contentRecord is null");
            return null;
        }
        return (T) SyncExecutor.call(new ContentRecordTask(data, type, context, cls), null);
    }

    // Builds the button actions and links each one to the next; the first action is returned.
    public static Action createButtonAction(Context context, AdContentData data, Map<String, String> params, List<Integer> actionTypes) {
        if (context == null || data == null) {
            return new NoAction();
        }
        List<Action> actions = null;
        // Only type 0, which becomes NoAction, and type 14, which becomes RestrictedAction with
        // the flag true and params, are built. Other types are dropped from the chain. Example:
        // [14, 5, 0] gives RestrictedAction followed by NoAction.
        if (actionTypes != null && actionTypes.size() > 0) {
            actions = new ArrayList<>(actionTypes.size());
            for (Integer actionType : actionTypes) {
                int type = actionType;
                Action action;
                if (type == 0) {
                    action = new NoAction();
                } else if (type == 14) {
                    action = new RestrictedAction(context, data, true, params);
                } else {
                    fd.I("BtnUriActionFactory", "unsupport action:" + actionType);
                    action = null;
                }
                if (action != null) {
                    actions.add(action);
                }
            }
        }
        // With no usable types, a single NoAction is returned, so callers always receive a
        // non-null action.
        if (actions == null || actions.size() <= 0) {
            return new NoAction();
        }
        Action previous = null;
        // The next link of the last action is left unchanged.
        for (Action action : actions) {
            if (previous != null) {
                previous.next = action;
            }
            previous = action;
        }
        return actions.get(0);
    }

    /**
     * A null context is ignored. The call sends no payload and registers no callback.
     */
    public static void removeExSplashBlock(Context context) {
        if (context == null) {
            return;
        }
        RemoteApiClient.getInstance(context).call("removeExSplashBlock", null, null, null);
    }

    /**
     * Returns false for a null view or an unchanged visibility, and true once the fade has
     * started. Both INVISIBLE and GONE count as hiding.
     */
    public static boolean setVisibilityWithFade(View view, int visibility, int duration, int startOffset) {
        if (view == null || view.getVisibility() == visibility) {
            return false;
        }
        view.setVisibility(visibility);
        // Showing fades from 0 to 1 and hiding fades from 1 to 0, after the visibility has
        // already changed.
        boolean show = visibility == View.VISIBLE;
        float fromAlpha = show ? 0.0F : 1.0F;
        float toAlpha = show ? 1.0F : 0.0F;
        Animation animation = view.getAnimation();
        // A running animation is cancelled first, so a new fade does not overlap a previous one on
        // the same view.
        if (animation != null) {
            animation.cancel();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        // A startOffset of zero or less leaves the animation's default offset, so the fade starts
        // at once.
        if (startOffset > 0) {
            alphaAnimation.setStartOffset(startOffset);
        }
        view.startAnimation(alphaAnimation);
        return true;
    }

    /**
     * Returns true only when the visibility actually changed. A null view or no change returns
     * false.
     */
    public static boolean setVisible(View view, boolean visible) {
        // Hidden views are GONE, so they do not take up layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            return true;
        }
        return false;
    }

    // Shows the group when any child is visible, otherwise hides it.
    public static void updateVisibilityByChildren(ViewGroup group) {
        // A group with no children is left as it is and is not hidden.
        if (group == null || group.getChildCount() <= 0) {
            return;
        }
        int childCount = group.getChildCount();
        boolean hasVisibleChild = false;
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                hasVisibleChild = true;
                break;
            }
        }
        if (hasVisibleChild) {
            if (group.getVisibility() != View.VISIBLE) {
                group.setVisibility(View.VISIBLE);
            }
        } else if (group.getVisibility() != View.GONE) {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Always sends through the IPC client. When KitUtil.shouldReportLocally is true, the same JSON
     * is also sent through the plain RemoteApiClient, with the same callback passed to both calls.
     * A JSONException stops both sends.
     */
    public static <T> void reportFullScreenNotify(Context context, boolean fullScreenNotify, int activateStyle, String paramKey, RemoteCallResultCallback<T> callback, Class<T> cls) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("full_screen_notify", fullScreenNotify);
            jsonObject.put("activate_style", activateStyle);
            jsonObject.put("param_key", paramKey);
            getIpcClient(context, true).call("reportFullScreenNotify", jsonObject.toString(), callback, cls);
            if (KitUtil.shouldReportLocally()) {
                RemoteApiClient.getInstance(context).call("reportFullScreenNotify", jsonObject.toString(), callback, cls);
            }
        } catch (JSONException e) {
            fd.I("ApDnApi", "reportFullScreenNotify JSONException");
        }
    }

    /**
     * The request body is built by putDownloadTaskInfo. A JSONException from it is returned to the
     * callback as an error result with code -1 under "startDownloadApp".
     */
    public static <T> void startDownload(Context context, AppDownloadTask task, RemoteCallResultCallback<T> callback, Class<T> cls) {
        JSONObject jsonObject = new JSONObject();
        try {
            putDownloadTaskInfo(task, jsonObject);
            RemoteApiClient.getInstance(context).call("startDownloadApp", jsonObject.toString(), callback, cls);
        } catch (JSONException e) {
            sendErrorResult(callback, "startDownload JSONException", "startDownloadApp");
        }
    }

}
