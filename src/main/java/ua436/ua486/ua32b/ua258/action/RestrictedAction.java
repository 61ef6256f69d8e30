/*
 * A MapAction that also sets the inherited restricted flag when
 * AdContentOpener.isRestricted(context) is true. Otherwise it is built exactly like its parent
 * from the same arguments.
 */
package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.Map;

import app.aaid.preload.AdContentOpener;

public class RestrictedAction extends MapAction {
    public RestrictedAction(Context context, AdContentData adContentData, boolean flag, Map<String, String> params) {
        super(context, adContentData, flag, params);
        if (AdContentOpener.isRestricted(context)) {
            restricted = true;
        }
    }
}
