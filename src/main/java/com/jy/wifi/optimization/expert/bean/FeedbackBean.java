/*
 * Carries one feedback submission: app version and source, contact information, content, device id
 * and a feedback type. Each has a final getter and setter, and there is no validation.
 */
package com.jy.wifi.optimization.expert.bean;

public final class FeedbackBean {
    private String appVersion;
    private String appSource;

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    private String contactInformation;
    /**
     * Neither the length nor emptiness is checked here, so null or "" is stored and returned
     * unchanged.
     */
    private String content;
    private String deviceId;
    /**
     * Starts at 1, so feedback built without calling setFeedbackType carries type 1, not 0.
     */
    private int feedbackType = 1;

    public final String getContactInformation() {
        return this.contactInformation;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final int getFeedbackType() {
        return this.feedbackType;
    }


    public final void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

}
