package app.device;

import java.util.List;

import app.device.identity.core.provider.CodecInfoProvider;
import app.device.identity.core.provider.DeviceSecurityInfoProvider;
import app.device.identity.core.provider.OsBuildInfoProvider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one DeviceInfo from the three providers each time invoke runs; the lazy wrapper is what
 * limits it to one run.
 */
public final class DeviceInfoLoader extends Lambda<DeviceInfo> implements Function0<DeviceInfo> {
    
    public final OsBuildInfoProvider osBuildInfoProvider;
    public final CodecInfoProvider codecInfoProvider;
    public final DeviceSecurityInfoProvider deviceSecurityInfoProvider;
    @Override
    public DeviceInfo invoke() {
        // Only the codec provider may be null. A null provider or a null list falls back to
        // an empty list, so DeviceInfo never gets a null codec list. The other two providers are used
        // directly and must be non-null.
        List codecs = codecInfoProvider == null ? null : codecInfoProvider.getCodecs();
        return new DeviceInfo(
            osBuildInfoProvider.getBrand(),
            osBuildInfoProvider.getModel(),
            osBuildInfoProvider.getManufacturer(),
            osBuildInfoProvider.getSdkVersion(),
            codecs == null ? CollectionsKt.emptyList() : codecs,
            deviceSecurityInfoProvider.getRootState(),
            deviceSecurityInfoProvider.getSecurityPatch()
        );
    }
    
    public DeviceInfoLoader(
        OsBuildInfoProvider osBuildInfoProvider,
        CodecInfoProvider codecInfoProvider,
        DeviceSecurityInfoProvider deviceSecurityInfoProvider
    ) {
        super(0);
        this.osBuildInfoProvider = osBuildInfoProvider;
        this.codecInfoProvider = codecInfoProvider;
        this.deviceSecurityInfoProvider = deviceSecurityInfoProvider;
    }
}
