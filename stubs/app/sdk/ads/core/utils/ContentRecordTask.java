/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.utils;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.concurrent.Callable;

/**
 * An ads-kit API call about one ad record (AdHelper.callContentRecordApi). No ads kit is installed
 * here, so it answers null.
 */
public class ContentRecordTask<T> implements Callable<T> {

    public final AdContentData data;

    public final int type;

    public final Context context;

    public final Class<T> cls;

    public ContentRecordTask(AdContentData data, int type, Context context, Class<T> cls) {
        this.data = data;
        this.type = type;
        this.context = context;
        this.cls = cls;
    }

    @Override
    public T call() {
        return null;
    }
}
