package app.refresh.layout;

import app.refresh.listener.Callbacks;

/**
 * Whether refresh and load-more may start, as the app bar's offset allows (OffsetListener).
 */
public class OffsetCallbacks implements Callbacks {

    /**
     * Both flags start false, so neither refresh nor load-more is allowed until something sets
     * them.
     */
    public boolean refreshEnabled;

    public boolean loadMoreEnabled;
}
