package app.net;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.talrevo.base.ybase.YBastApp;

/**
 * One cookie jar, with its persistor, for the whole process; it is built once when the class
 * loads.
 */
public final class CookieHolder {
    public static final CookieHolder INSTANCE = new CookieHolder();
    public static final PersistentCookieJar cookieJar;
    public static final SharedPrefsCookiePersistor cookiePersistor;

    static {
        PersistentCookieJar persistentCookieJar;
        // Cookies are kept in shared preferences of the base app, so they outlive the process,
        // with an in-memory cache in front.
        SharedPrefsCookiePersistor sharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(YBastApp.yApp);
        cookiePersistor = sharedPrefsCookiePersistor;
        persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), sharedPrefsCookiePersistor);
        cookieJar = persistentCookieJar;
    }
}
