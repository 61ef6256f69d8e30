package app.analytics.msa;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.talrevo.base.ybuts.LogUtils;

import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Receives the MSA SDK's ids and reports the OAID (empty when the device gives none).
 */
public class MsaListener implements IIdentifierListener {
    public boolean certReady;
    private final Callback callback;

    public MsaListener(Callback callback) {
        this.callback = callback;
    }

    /** The certificate asset's text; empty when the app has none. */
    public static String readCert(Context context, String assetName) {
        // The stream is closed on every path, failures included.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 text.
            return out.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.w("readCert failed: " + assetName);
            // Any failure, a missing asset included, gives "" and a warning instead of an
            // exception.
            return "";
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        // A null or unsupported supplier gives "", and so does a null OAID. The callback runs once
        // per call and never gets null.
        String oaid = supplier != null && supplier.isSupported() ? supplier.getOAID() : "";
        callback.report(oaid == null ? "" : oaid);
    }

    public interface Callback {
        /**
         * Gets the OAID text, possibly empty.
         */
        void report(String message);
    }
}
