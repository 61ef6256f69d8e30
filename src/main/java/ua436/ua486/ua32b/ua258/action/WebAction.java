package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * Action for code 8 of ActionFactory; it passes the click on to the next link.
 */
public class WebAction extends Action {

    /**
     * This keeps Action's handle(), so it only returns what the next link returns.
     */
    public WebAction(Context context, AdContentData adContentData) {
        super(context, adContentData);
    }
}
