package app.speed;

public class ProbeResult {
    /** The stage's measured value: the latency in ms, or a speed in KiB/s. */
    public int value;
    /**
     * The speed test's stage; -1 means none has been reached.
     */
    public int stage = -1;
}
