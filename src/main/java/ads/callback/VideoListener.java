/*
 * Listener notified when video playback starts and when it stops.
 */
package ads.callback;

public interface VideoListener {
    void onStart();
    void onStop();
}
