package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.Map;

/**
 * Action for code 2: holds the parameters ActionFactory passes.
 */
public class ParamAction extends Action {

    public final Map<String, String> params;

    /**
     * The map is kept by reference, not copied, and may be null. Nothing in this class reads it.
     */
    public ParamAction(Context context, AdContentData adContentData, Map<String, String> params) {
        super(context, adContentData);
        this.params = params;
    }
}
