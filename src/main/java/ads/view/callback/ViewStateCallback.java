/*
 * Callback contract with two methods, each receiving one int value.
 */
package ads.view.callback;

public interface ViewStateCallback {
    void onStateChanged(int value);

    void onStateSet(int value);
}
