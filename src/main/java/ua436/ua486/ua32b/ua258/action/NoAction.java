/*
 * Action whose handle always returns false after one fd.V call.
 */
package ua436.ua486.ua32b.ua258.action;

import com.huawei.hms.ads.fd;

public class NoAction extends Action {
    @Override
    public boolean handle() {
        fd.V("NoAction", "handle no action");
        return false;
    }
}
