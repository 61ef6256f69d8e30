/*
 * Empty interface; OffsetListener holds one and casts it to OffsetCallbacks.
 */
package app.refresh.listener;

public interface Callbacks {

}
