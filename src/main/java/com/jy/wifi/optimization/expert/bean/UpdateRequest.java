/*
 * Bundles three mutable strings, configKey, appSource and channelName, which match the same-named
 * fields of UpdateBean and start as null.
 */
package com.jy.wifi.optimization.expert.bean;

public final class UpdateRequest {

    private String configKey;
    private String appSource;
    private String channelName;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
