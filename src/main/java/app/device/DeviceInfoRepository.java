/*
 * Holds a device hasher and a lazily built DeviceInfo. The loader reads the OS build, codec and
 * security providers only when lazyInfo is first accessed.
 */
package app.device;

import app.aaid.preload.CoroutineUtils;
import app.device.identity.core.crypto.hash.DeviceHasher;
import app.device.identity.core.provider.CodecInfoProvider;
import app.device.identity.core.provider.DeviceSecurityInfoProvider;
import app.device.identity.core.provider.OsBuildInfoProvider;

import kotlin.Lazy;

public final class DeviceInfoRepository extends DeviceInfoBase<DeviceInfo> {
    
    /**
     * Wraps a DeviceInfoLoader, so the constructor itself calls no provider.
     */
    public final Lazy<DeviceInfo> lazyInfo;
    public final DeviceHasher hasher;
    
    public DeviceInfoRepository(
        OsBuildInfoProvider osBuildInfoProvider,
        CodecInfoProvider codecInfoProvider,
        DeviceSecurityInfoProvider deviceSecurityInfoProvider,
        DeviceHasher hasher,
        int version
    ) {
        super(version);
        
        this.hasher = hasher;
        
        // Device info is collected on first access only
        this.lazyInfo = CoroutineUtils.lazy(
            new DeviceInfoLoader(
                osBuildInfoProvider,
                codecInfoProvider,
                deviceSecurityInfoProvider
            )
        );
    }
}
