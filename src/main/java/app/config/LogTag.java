package app.config;

/**
 * Told whether the channel/IP black-match flag is set.
 */
public interface LogTag {
    void logIpRegion(boolean enabled);
}
