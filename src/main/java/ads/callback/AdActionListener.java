/*
 * Callback contract notified when an ad is acted on or closed.
 */
package ads.callback;

public interface AdActionListener {
    void onAction();
    void onClose();
}
