/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.country.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The market's home country: kept in memory and saved with its effective duration.
 */
public class HomeCountryPreferences {

    private static HomeCountryPreferences instance;

    public final SharedPreferences sharedPreferences;

    public String homeCountry;

    private HomeCountryPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("HomeCountryPreferences", Context.MODE_PRIVATE);
    }

    public static synchronized HomeCountryPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new HomeCountryPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setHomeCountry(String homeCountry) {
        this.homeCountry = homeCountry;
    }

    public void saveHomeCountry(String homeCountry) {
        sharedPreferences.edit().putString("homecountry", homeCountry).apply();
    }

    public void setEffectiveDuration(long effectiveDuration) {
        sharedPreferences.edit().putLong("effectiveduration", effectiveDuration).apply();
    }
}
