/*
 * Creates one shared named MessageQueue and starts it when the class first initializes.
 */
package app.aaid.preload;

public abstract class MessageQueueHolder {
    public static final MessageQueue messageQueue = new MessageQueue("pps-msg-queue");

    static {
        messageQueue.start();
    }
}
