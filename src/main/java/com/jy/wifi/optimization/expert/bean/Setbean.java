/*
 * Pairs an int resoureId with a title String. resoureId defaults to 0 and title to null until
 * their setters run.
 */
package com.jy.wifi.optimization.expert.bean;

public final class Setbean {


    private int resoureId;
    private String title;

    public final int getResoureId() {
        return this.resoureId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setResoureId(int resoureId) {
        this.resoureId = resoureId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
