/*
 * Type with no members; PingLatencyTask's constructor accepts one.
 */
package app.speed;

public class SpeedTestBase {
}
