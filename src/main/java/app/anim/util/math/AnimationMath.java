package app.anim.util.math;

/**
 * String and number helpers that the animation and list code share.
 */
public class AnimationMath {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String buildKey(String prefix, String name) {
        return prefix + name;
    }

    /** The value between from and to at the given fraction of the way, scaled by factor. */
    public static float interpolate(float from, float to, float fraction, float factor) {
        // From 0 to 10 at fraction 0.5 with factor 2 gives 10. Fractions outside 0..1 extrapolate.
        return (from + (to - from) * fraction) * factor;
    }
}
