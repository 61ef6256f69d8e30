package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * One link of an ad's click-action chain (built by ActionFactory): handle() tries this action, and
 * openDefault() hands the click on to the next link. A link that does not override handle() only
 * passes the click on.
 */
public abstract class Action {

    public Context context;

    public AdContentData data;

    /**
     * Set by ActionFactory and AdHelper.createButtonAction; null for the last link.
     */
    public Action next;

    /**
     * Which kind of target handled the click, e.g. "app"; null until a link handles it.
     */
    public String type;

    public Action() {
    }

    public Action(Context context, AdContentData data) {
        this.context = context;
        this.data = data;
    }

    /**
     * handle() recurses through next with no guard, so the links must not form a cycle.
     */
    public boolean handle() {
        return openDefault();
    }

    public boolean openDefault() {
        // Returns false at the end of the chain, so a chain of links that all keep the default
        // handles nothing.
        return next != null && next.handle();
    }
}
