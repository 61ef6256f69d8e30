package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.Map;

/**
 * Action for codes 1, 4 and 14: holds the flag and parameters ActionFactory passes; RestrictedAction
 * sets restricted.
 */
public class MapAction extends Action {

    /**
     * false for code 1, true for codes 4 and 14.
     */
    public final boolean flag;

    public final Map<String, String> params;

    /**
     * Starts false.
     */
    public boolean restricted;

    /**
     * params is kept as passed, not copied, so later changes by the caller show here. A null map
     * is accepted.
     */
    public MapAction(Context context, AdContentData adContentData, boolean flag, Map<String, String> params) {
        super(context, adContentData);
        this.flag = flag;
        this.params = params;
    }
}
