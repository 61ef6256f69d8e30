/*
 * Callbacks that report an ad's lifecycle: ready, started, video completed, closed or failed.
 */
package ad.reward.callback;

public interface AdStateListener {
    void onAdClosed();

    void onAdStarted();

    void onAdFailed();

    void onVideoCompleted();

    void onAdReady();
}
