/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.event;

/**
 * Optional values of a show-event report; a null field is left out of the report.
 */
public class ShowEventExtras {

    public String customData;

    public Long duration;

    public Integer progress;

    public Integer startType;

    public String showRandoms;

    public Long timestamp;

    public Boolean userAction;

    public String reportTag;

    public String reportMode;
}
