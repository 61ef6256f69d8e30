/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.country.task;

import android.content.Context;

import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import app.ads.util.AdHelper;

/**
 * Background lookup of the market's home country (AdHelper.queryHomeCountryAsync); it completes the
 * given task source.
 */
public class HomeCountryTask implements Callable<Void> {

    public final TaskCompletionSource<String> source;

    public final Context context;

    public final String uriParam;

    public final boolean flag;

    public HomeCountryTask(TaskCompletionSource<String> source, Context context, String uriParam, boolean flag) {
        this.source = source;
        this.context = context;
        this.uriParam = uriParam;
        this.flag = flag;
    }

    @Override
    public Void call() {
        AdHelper.queryHomeCountry(source, context, uriParam);
        return null;
    }
}
