/*
 * Plain public-field holder for display timeout, last index, enabled and shown flags, and a
 * maximum count.
 */
package ads.display.state;

public class AdDisplayState {
    public int timeout;
    public int lastIndex;
    public boolean isEnabled;
    public boolean isShown;
    public int maxCount;
}
