/*
 * Animator listener for a PPSLinkedView transition. At start it hides each non-null child it
 * checks, removes one touch listener and calls methods on several members. At end it passes size
 * values derived from ꎮ and ꖴ to a nested object, calls the static ꍧ on the view and sets ꎺ to 2.
 * Cancel and repeat are ignored; Android still calls onAnimationEnd after a cancel.
 */
package ad.view.video;

import android.animation.Animator;
import android.view.View;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.views.PPSLinkedView;

public class LinkedViewAnimatorListener implements Animator.AnimatorListener {

    public final PPSLinkedView linkedView;

    public LinkedViewAnimatorListener(PPSLinkedView linkedView) {
        this.linkedView = linkedView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fd.V("PPSLinkedView", "onAnimationStart");
        if (linkedView.ꔢ != null) {
            linkedView.ꔢ.setVisibility(View.GONE);
        }
        if (linkedView.ꕱ != null) {
            linkedView.ꕱ.setVisibility(View.GONE);
        }
        if (linkedView.ꗪ != null) {
            linkedView.ꗪ.setVisibility(View.GONE);
        }
        if (linkedView.ꍷ != null) {
            if (linkedView.ꍷ.ꌲ != null && linkedView.ꍷ.ꌲ.ꉘ != null) {
                linkedView.ꍷ.ꌲ.ꉘ.ꔢ();
            }
            linkedView.ꍷ.setVisibility(View.GONE);
        }
        if (linkedView.ꒆ != null) {
            linkedView.ꒆ.setVisibility(View.GONE);
        }
        if (linkedView.ꌵ != null) {
            linkedView.ꌵ.setVisibility(View.GONE);
        }
        if (linkedView.ꏀ != null) {
            linkedView.ꏀ.setVisibility(View.GONE);
            linkedView.ꏀ.ꓹ();
        }
        if (linkedView.ꏐ != null) {
            linkedView.ꏐ.setVisibility(View.GONE);
            linkedView.ꏐ.ꓹ();
        }
        if (linkedView.ꎈ != null) {
            linkedView.ꎈ.setVisibility(View.GONE);
        }
        if (linkedView.ꗭ != null) {
            linkedView.ꗭ.setVisibility(View.GONE);
        }
        if (linkedView.ꕤ != null) {
            linkedView.ꕤ.setVisibility(View.GONE);
        }
        if (linkedView.ꖒ != null) {
            linkedView.ꖒ.setOnTouchListener(null);
        }
        if (linkedView.ꋒ != null) {
            linkedView.ꋒ.V();
        }
        if (linkedView.ꉺ != null) {
            linkedView.ꉺ.V();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fd.V("PPSLinkedView", "onAnimationEnd");
        // Any Throwable is caught and logged by class name only. If something throws before the
        // last step, ꎺ keeps its old value.
        try {
            // Requiring ꖴ > 0 avoids dividing by zero in ꎮ / ꖴ. When ꎘ is null the size step is
            // skipped, but ꍧ still runs.
            if (linkedView.ꖴ > 0 && linkedView.ꎘ != null) {
                // With ꎮ = 1080 and ꖴ = 1920 the second argument is 0.5625. A video ratio of 0.5
                // (below 1) makes the first argument 0.5625 as well, while a ratio of 1.78 is
                // passed unchanged.
                if (linkedView.ꎘ.getVideoRatio() < 1) {
                    linkedView.ꓝ.ꉿ.ꔢ(1f * linkedView.ꎮ / linkedView.ꖴ,
                            1f * linkedView.ꎮ / linkedView.ꖴ, linkedView.ꎮ, linkedView.ꖴ);

                } else {
                    linkedView.ꓝ.ꉿ.ꔢ(linkedView.ꎘ.getVideoRatio(),
                            1f * linkedView.ꎮ / linkedView.ꖴ, linkedView.ꎮ, linkedView.ꖴ);
                }
            }
            PPSLinkedView.ꍧ(linkedView);
            // ꎺ becomes 2 only after ꍧ returns without throwing.
            linkedView.ꎺ = 2;
        } catch (Throwable th) {
            fd.V("PPSLinkedView", "onAnimationEnd err: %s", th.getClass().getSimpleName());
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
