package app.speed;

public class ProbeResult {
    public int kind;
    /**
     * -1 means no index has been assigned.
     */
    public int index = -1;
}
