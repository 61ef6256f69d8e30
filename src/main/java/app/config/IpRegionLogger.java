/*
 * Singleton LogTag that writes the flag it receives to the error-level log under a fixed prefix.
 */
package app.config;

import com.talrevo.base.ybuts.LogUtils;

public final class IpRegionLogger implements LogTag {
    public static final IpRegionLogger INSTANCE = new IpRegionLogger();

    @Override
    public final void logIpRegion(boolean enabled) {
        LogUtils.e("xEight:getIpRegionHttp=" + enabled);
    }
}
