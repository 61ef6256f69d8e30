/*
 * View callback that receives the drawable once an image has loaded.
 */
package ads.callback;

import android.graphics.drawable.Drawable;

public interface ImageCallback extends ViewCallback {
    void onLoaded(Drawable drawable);
}
