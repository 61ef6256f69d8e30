package ads.callback;

/**
 * Base of the callbacks an ad slot view hands its parts.
 */
public interface ViewCallback {
}
