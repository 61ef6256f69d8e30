/*
 * Decorates a callback: each report message is logged with an MSAUtils prefix, then forwarded
 * unchanged to the delegate.
 */
package app.analytics.msa;

import com.talrevo.base.ybuts.LogUtils;

public final class MsaResultLogger implements MsaListener.Callback {
    
    public final MsaListener.Callback delegate;
    
    @Override
    public final void report(String message) {
        LogUtils.w("MSAUtils / " + message);
        this.delegate.report(message);
    }
    
    public MsaResultLogger(MsaListener.Callback delegate) {
        this.delegate = delegate;
    }
}
