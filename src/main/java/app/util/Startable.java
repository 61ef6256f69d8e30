package app.util;

/**
 * Contract for objects that can be started with start and halted with stop.
 */
public interface Startable {
    void start();

    void stop();
}
