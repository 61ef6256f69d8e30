/*
 * Holds four string fields as plain get/set pairs with no checks, so each reads as null until its
 * setter is called.
 */
package com.jy.wifi.optimization.expert.bean;

public final class UpdateInfoBean {

    private String downloadUrl;
    /**
     * mustUpdate and versionId are Strings rather than a boolean and a number, so callers compare
     * or parse them themselves.
     */
    private String mustUpdate;
    private String versionBody;
    private String versionId;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getVersionBody() {
        return versionBody;
    }

    public void setVersionBody(String versionBody) {
        this.versionBody = versionBody;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
