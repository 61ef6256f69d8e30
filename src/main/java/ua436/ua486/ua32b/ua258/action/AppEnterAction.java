/*
 * Handles an app-enter action. If the ad's metadata holds APK info that AppMatcher.matches
 * accepts, it sets type to "app", calls AdHelper.reportAppOpenEvent with 1 and returns true.
 * Otherwise it returns the result of openDefault().
 */
package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.inter.data.AdContentData;

import app.ads.util.AdHelper;
import app.aaid.preload.AppMatcher;

public class AppEnterAction extends Action {
    @Override
    public boolean handle() {
        boolean matches;
        fd.V("AppEnterAction", "handle app enter action");
        MetaData metaData = this.data.ꎶ();
        ApkInfo apkInfo;
        // Missing metadata or missing APK info counts as no match.
        if (metaData != null && (apkInfo = metaData.ꗓ()) != null) {
            matches = AppMatcher.matches(this.context, apkInfo.ꐶ());
        } else {
            matches = false;
        }
        if (matches) {
            this.type = "app";
            AdHelper.reportAppOpenEvent(this.context, this.data, 1);
            return true;
        }
        return openDefault();
    }

    public AppEnterAction(Context context, AdContentData adContentData) {
        super(context, adContentData);
    }
}
