/*
 * Pairs appSource with a configKey, two Strings with accessors and no defaults. Its configKey has
 * the same name and type as the field in FloatResponse.
 */
package com.jy.wifi.optimization.expert.bean;

public final class HDBean {


    private String appSource;
    private String configKey;


    public final String getAppSource() {
        return this.appSource;
    }

    public final String getConfigKey() {
        return this.configKey;
    }


    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
