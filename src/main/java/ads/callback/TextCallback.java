/*
 * View callback that receives a single text string.
 */
package ads.callback;

public interface TextCallback extends ViewCallback {
    void onText(String text);
}
