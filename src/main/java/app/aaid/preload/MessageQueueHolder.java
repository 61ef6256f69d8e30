package app.aaid.preload;

public abstract class MessageQueueHolder {
    /**
     * Started once when the class is first loaded and shared by all users.
     */
    public static final MessageQueue messageQueue;

    static {
        MessageQueue queue = new MessageQueue("pps-msg-queue");
        messageQueue = queue;
        queue.start();
    }
}
