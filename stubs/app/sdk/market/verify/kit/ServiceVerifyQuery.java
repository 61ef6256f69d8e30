/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.verify.kit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.sdk.ads.core.utils.MiscUtil;

/**
 * Finds the package that answers the intent and is signed with a trusted certificate.
 */
public class ServiceVerifyQuery {

    public enum ComponentType {
        ACTIVITY
    }

    public Context context;

    public Intent intent;

    public ComponentType componentType;

    private final Map<String, Set<String>> trusted = new HashMap<>();

    /** fingerprint: SHA-256 of the signing certificate, in hex. */
    public void addTrustedPackage(String packageName, String fingerprint) {
        Set<String> fingerprints = trusted.get(packageName);
        if (fingerprints == null) {
            fingerprints = new HashSet<>();
            trusted.put(packageName, fingerprints);
        }
        fingerprints.add(fingerprint.toLowerCase());
    }

    /** null when no trusted package answers the intent. */
    public String getVerifiedPackageName() throws Exception {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            Set<String> fingerprints = trusted.get(packageName);
            if (fingerprints == null) {
                continue;
            }
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                String hex = MiscUtil.toHex(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()));
                if (fingerprints.contains(hex)) {
                    return packageName;
                }
            }
        }
        return null;
    }
}
