/*
 * Holds app-wide cookie storage: a SharedPreferences persistor built from the application context,
 * wrapped with a SetCookieCache in one PersistentCookieJar.
 */
package app.cookie;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.jy.wifi.optimization.expert.app.MyApplication;

public final class CookieHolder {
    public static final CookieHolder instance;
    public static final SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(MyApplication.getContext());
    public static final PersistentCookieJar cookieJar;

    static {
        CookieHolder holder = new CookieHolder();
        instance = holder;
        // The persistor's field initializer comes before this block in the source, so it runs
        // first and is already set here.
        cookieJar = new PersistentCookieJar(new SetCookieCache(), cookiePersistor);
    }
}
