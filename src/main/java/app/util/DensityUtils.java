/*
 * Rounds a dp value to an int by adding 0.5 and truncating toward zero, so 2.6 gives 3.
 */
package app.util;

public class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) ((1.0f * dp) + 0.5f);
    }
}
