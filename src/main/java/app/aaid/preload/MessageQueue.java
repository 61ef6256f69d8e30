package app.aaid.preload;

import android.os.HandlerThread;

/**
 * Background thread with its own message loop, for the ads SDK's messages.
 */
public class MessageQueue extends HandlerThread {

    public MessageQueue(String name) {
        // Must be started before getLooper(), which waits until the loop is ready.
        super(name);
    }
}
