/*
 * Re-exposes the cookie jar and persistor of app.cookie.CookieHolder. The static block copies both
 * references when this class is first initialised, so both classes hand out the same objects.
 */
package app.net;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

/**
 * The process's one cookie jar, with its persistor: app.cookie.CookieHolder's.
 */
public final class CookieHolder {
    public static final CookieHolder INSTANCE = new CookieHolder();
    public static final PersistentCookieJar cookieJar;
    public static final SharedPrefsCookiePersistor cookiePersistor;

    static {
        cookiePersistor = app.cookie.CookieHolder.cookiePersistor;
        cookieJar = app.cookie.CookieHolder.cookieJar;
    }
}
