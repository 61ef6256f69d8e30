/*
 * Keeps one process-wide instance holding a CacheData record, stored as JSON under the
 * "cache_data" key of a private SharedPreferences file. Each accessor takes cacheLock, calls
 * loadCacheData so the stored JSON is parsed on first use, then reads or changes one field.
 * Setters pass the record to saveAsync, which copies it and hands a Runnable that writes the copy
 * to AsyncExec.ꌫ.
 */
package app.aaid.preload;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.annotations.InnerApi;
import com.huawei.openalliance.ad.utils.AsyncExec;

public class PropertiesCache {
    /**
     * Guards only the creation of instance; per-instance field access uses cacheLock instead.
     */
    public static final byte[] lock = new byte[0];
    public static PropertiesCache instance;

    public final byte[] cacheLock;
    public SharedPreferences compressedSp;
    public CacheData cacheData;

    /**
     * Only the first caller's context opens the preferences file; contexts passed on later calls
     * are ignored.
     */
    public static PropertiesCache getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new PropertiesCache(context);
            }
            return instance;
        }
    }

    /**
     * Fields are boxed, so a value that was never stored comes back as null rather than 0.
     */
    public Integer getType() {
        synchronized (cacheLock) {
            // loadCacheData checks and assigns cacheData, so it must run under cacheLock to stop
            // two threads from both parsing and overwriting the record.
            this.loadCacheData();
            return this.cacheData.type;
        }
    }

    public void setSptImgFormat(Integer sptImgFormat) {
        synchronized (cacheLock) {
            this.loadCacheData();
            if (this.cacheData == null) {
                return;
            }
            this.cacheData.sptImgFormat = sptImgFormat;
            this.saveAsync(this.cacheData);
        }
    }

    public Integer getSptImgFormat() {
        synchronized (cacheLock) {
            this.loadCacheData();
            return this.cacheData == null ? null : this.cacheData.sptImgFormat;
        }
    }

    public Boolean getHasAccAndRotate() {
        synchronized (cacheLock) {
            this.loadCacheData();
            return this.cacheData == null ? null : this.cacheData.hasAccAndRotate;
        }
    }

    public Boolean getIsTv() {
        synchronized (cacheLock) {
            this.loadCacheData();
            return this.cacheData.isTv;
        }
    }

    public PropertiesCache(Context context) {
        this.cacheLock = new byte[0];
        // No disk read happens here; cacheData stays null until the first accessor calls
        // loadCacheData.
        this.compressedSp = context.getSharedPreferences("hiad_sp_properties_cache_sdk", Context.MODE_PRIVATE);
    }

    // Writes a snapshot of the given data to preferences in the background.
    public final void saveAsync(CacheData cacheData) {
        if (cacheData == null) {
            return;
        }
        // The copy is taken while the caller holds cacheLock, so the Runnable serializes the
        // values of this moment and later setter calls cannot change them mid-serialization.
        final CacheData copy = cacheData.copy();
        AsyncExec.ꌫ(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = PropertiesCache.this.compressedSp.edit();
                editor.putString("cache_data", JsonUtil.toJson(copy));
                editor.apply();
            }
        });
    }

    public void setHosVersionName(String version) {
        synchronized (cacheLock) {
            this.loadCacheData();
            this.cacheData.hosVersionName = version;
            this.saveAsync(this.cacheData);
        }
    }

    /**
     * The primitive is autoboxed into the Boolean field, so after this call the stored value is
     * never null.
     */
    public void setBaseLocationSwitch(boolean baseLocationSwitch) {
        synchronized (cacheLock) {
            this.loadCacheData();
            this.cacheData.baseLocationSwitch = baseLocationSwitch;
            this.saveAsync(this.cacheData);
        }
    }

    // Lazily reads the cached data from preferences, falling back to an empty instance.
    public final void loadCacheData() {
        // Once loaded, the record is never re-read, so later changes to the preferences file by
        // other code are not seen.
        if (this.cacheData != null) {
            return;
        }
        String json = this.compressedSp.getString("cache_data", null);
        CacheData cacheData = null;
        // A missing or empty string skips parsing; if parsing yields null, a fresh record with
        // every field null is used, so cacheData is non-null after this method.
        if (json != null && json.length() > 0) {
            cacheData = JsonUtil.fromJson(json, CacheData.class);
        }
        if (cacheData == null) {
            cacheData = new CacheData();
        }
        this.cacheData = cacheData;
    }

    /**
     * Every field is a String or boxed type, so keys absent from the JSON stay null and "unset"
     * differs from false or 0.
     */
    public static final class CacheData implements Cloneable {
        @InnerApi
        public String isHuaweiPhone;
        @InnerApi
        public String advertiserID;
        @InnerApi
        public Boolean baseLocationSwitch;
        @InnerApi
        public String hosVersionName;
        @InnerApi
        public Boolean isTv;
        @InnerApi
        public String agcAaid;
        @InnerApi
        public Integer type;
        @InnerApi
        public Boolean hasAccAndRotate;
        @InnerApi
        public String isHuaweiPhoneNew;
        @InnerApi
        public String isHonor6UpPhone;
        @InnerApi
        public Integer sdkType;
        @InnerApi
        public Integer sptImgFormat;
        @InnerApi
        public CacheData() {
        }

        /**
         * Delegates to copy instead of Object.clone, so no CloneNotSupportedException can arise.
         */
        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * A field-by-field copy suffices because every field holds an immutable String, Integer or
         * Boolean; a field added to the class but not here would be dropped by saveAsync.
         */
        public CacheData copy() {
            CacheData cacheData = new CacheData();
            cacheData.isHuaweiPhone = this.isHuaweiPhone;
            cacheData.baseLocationSwitch = this.baseLocationSwitch;
            cacheData.advertiserID = this.advertiserID;
            cacheData.isTv = this.isTv;
            cacheData.hosVersionName = this.hosVersionName;
            cacheData.type = this.type;
            cacheData.hasAccAndRotate = this.hasAccAndRotate;
            cacheData.agcAaid = this.agcAaid;
            cacheData.isHuaweiPhoneNew = this.isHuaweiPhoneNew;
            cacheData.isHonor6UpPhone = this.isHonor6UpPhone;
            cacheData.sdkType = this.sdkType;
            cacheData.sptImgFormat = this.sptImgFormat;
            return cacheData;
        }
    }
}
