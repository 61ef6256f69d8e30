/*
 * When run, this gets the Consent instance for hiAd.ꉘ and asks it to resolve NPA according to the
 * server consent. The result is discarded.
 */
package app.ads.task;

import com.huawei.hms.ads.consent.inter.Consent;
import com.huawei.openalliance.ad.inter.HiAd;

public class NpaConsentTask implements Runnable{
    public final HiAd hiAd;

    @Override
    public void run() {
        Consent.getInstance(hiAd.ꉘ).getNpaAccordingToServerConsent();
    }

    public NpaConsentTask(HiAd hiAd) {

        this.hiAd = hiAd;
    }
}
