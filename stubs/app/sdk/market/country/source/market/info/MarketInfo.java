/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.country.source.market.info;

import java.util.List;

/**
 * The app market's package and the certificate fingerprints it may be signed with.
 */
public class MarketInfo {

    private final String packageName;

    private final List<String> certFingerprints;

    public MarketInfo(String packageName, List<String> certFingerprints) {
        this.packageName = packageName;
        this.certFingerprints = certFingerprints;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getCertFingerprints() {
        return certFingerprints;
    }
}
