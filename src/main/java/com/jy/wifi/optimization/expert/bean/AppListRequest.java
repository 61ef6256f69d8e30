/*
 * A request body with a single field, appSource, which is null until setAppSource is called.
 */
package com.jy.wifi.optimization.expert.bean;

public final class AppListRequest {

    private String appSource;


    public final String getAppSource() {
        return this.appSource;
    }


    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
