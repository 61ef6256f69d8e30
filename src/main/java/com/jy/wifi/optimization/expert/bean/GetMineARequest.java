/*
 * A request body pairing appSource with an int classify. Classify defaults to 0, so a request
 * built without setClassify carries classify 0.
 */
package com.jy.wifi.optimization.expert.bean;

public final class GetMineARequest {

    private String appSource;
    private int classify;


    public final String getAppSource() {
        return this.appSource;
    }

    public final int getClassify() {
        return this.classify;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setClassify(int classify) {
        this.classify = classify;
    }
}
