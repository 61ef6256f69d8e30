/*
 * Turns the action codes carried by an ad content object into a singly linked chain of Action
 * objects and returns the head of that chain. Each code maps to one Action subclass. Unknown codes
 * are dropped, and so is code 13 when jc.Code(context) is false. The remaining actions are linked
 * through their next field in list order. A NoAction comes back whenever there is nothing to
 * chain, so build never returns null.
 */
package ua436.ua486.ua32b.ua258.action;

import android.content.Context;

import com.huawei.hms.ads.fd;
import com.huawei.hms.ads.jc;
import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionFactory {
    public static final String TAG = "\ua349";

    /**
     * A null context, ad data or map skips all work and yields a NoAction.
     */
    public static Action build(Context context, AdContentData adContentData, Map<String, String> map) {
        Action action;
        if (context != null && adContentData != null && map != null) {
            // A null or empty code list leaves actions null, which falls through to the NoAction
            // return below.
            List<Integer> actionTypes = adContentData.ꘑ();
            List<Action> actions = null;
            if (actionTypes != null && actionTypes.size() > 0) {
                actions = new ArrayList<>(actionTypes.size());
                // Duplicate codes are not merged: each occurrence builds its own instance and
                // takes its own place in the chain.
                for (Integer actionType : actionTypes) {
                    switch (actionType) {
                        case 0:
                            action = new NoAction();
                            break;
                        case 1:
                            action = new MapAction(context, adContentData, false, map);
                            break;
                        case 2:
                            action = new ParamAction(context, adContentData, map);
                            break;
                        case 3:
                            action = new ContentAction(context, adContentData);
                            break;
                        case 4:
                            // Codes 1 and 4 build the same class and differ only in the boolean
                            // flag: false for 1, true for 4.
                            action = new MapAction(context, adContentData, true, map);
                            break;
                        case 5:
                            action = new ShortcutAction(context, adContentData);
                            break;
                        case 6:
                            action = new AppEnterAction(context, adContentData);
                            break;
                        case 7:
                            action = new SchemeAction(context, adContentData);
                            break;
                        case 8:
                            action = new WebAction(context, adContentData);
                            break;
                        case 9:
                            action = new ReportAction(context, adContentData);
                            break;
                        case 11:
                            action = new CalendarAction(context, adContentData);
                            break;
                        case 12:
                            action = new DeepLinkAction(context, adContentData);
                            break;
                        case 13:
                            // When jc.Code(context) is false, code 13 is dropped like an unknown
                            // code, but without the fd.I call.
                            if (jc.Code(context)) {
                                action = new PackageAction(context, adContentData);
                                break;
                            } else {
                                action = null;
                                break;
                            }
                        case 14:
                            action = new RestrictedAction(context, adContentData, true, map);
                            break;
                        default:
                            // Any code not listed above, including 10, is passed to fd.I with TAG
                            // and contributes no action.
                            fd.I(TAG, "unsupport action:" + actionType);
                            action = null;
                            break;
                    }
                    // Dropped codes leave no gap, because only built actions are added and linked.
                    if (action != null) {
                        actions.add(action);
                    }
                }
            }
            // For codes [3, 10, 8], ContentAction.next becomes the WebAction, ContentAction is
            // returned, and the last action's next is left as it was.
            if (actions != null && actions.size() > 0) {
                // link each action to the one that follows it
                Action previous = null;
                for (Action current : actions) {
                    if (previous != null) {
                        previous.next = current;
                    }
                    previous = current;
                }
                return actions.get(0);
            }
            return new NoAction();
        }
        return new NoAction();
    }
}
