package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * Action for code 3 of ActionFactory; it passes the click on to the next link.
 */
public class ContentAction extends Action {

    /**
     * This keeps Action's handle(), so it never handles the click itself and returns what the next
     * link returns.
     */
    public ContentAction(Context context, AdContentData adContentData) {
        super(context, adContentData);
    }
}
