/*
 * An ImageSpan that reserves extra horizontal space before and after its image and draws the image
 * vertically centred in the line box. Padding is fixed at construction and swapped for
 * right-to-left layout. getSize widens the span by both paddings, while draw offsets the image by
 * the leading padding only. The drawable is cached through a weak reference so it is fetched again
 * only after the cache is cleared.
 */
package ad.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.huawei.openalliance.ad.utils.SystemUtil;

import java.lang.ref.WeakReference;

public class PaddedImageSpan extends ImageSpan {
    public int startPadding;
    public int endPadding;
    public WeakReference<Drawable> cachedDrawable;

    public PaddedImageSpan(Context context, Bitmap bitmap, int verticalAlignment, int start, int end) {
        super(context, bitmap, verticalAlignment);

        // Padding is kept in drawing order. Under right-to-left layout, start = 4 and end = 8 give
        // startPadding 8 and endPadding 4.
        final boolean isRtl = SystemUtil.isRtl();
        if (isRtl) {
            this.startPadding = end;
            this.endPadding = start;
        } else {
            this.startPadding = start;
            this.endPadding = end;
        }
    }

    public PaddedImageSpan(Drawable b, int verticalAlignment, int start, int end) {
        super(b, verticalAlignment);

        final boolean isRtl = SystemUtil.isRtl();
        if (isRtl) {
            this.startPadding = end;
            this.endPadding = start;
        } else {
            this.startPadding = start;
            this.endPadding = end;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // A 40-px-wide image with paddings 8 and 4 reports a width of 52. The end padding takes
        // effect only here, as trailing space.
        return super.getSize(paint, text, start, end, fm) + startPadding + endPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        // getDrawable is called again only when no drawable was cached yet or the weak reference
        // has been cleared.
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        // save and restore keep the translate below from affecting later drawing on the same
        // canvas.
        canvas.save();

        // 图片居中，避免图片比文字高的时候，偏上
        int transY = (bottom - top) / 2 + top - drawable.getBounds().height() / 2;

        // With top 0, bottom 60 and a 40-px-high drawable, transY is 30 + 0 - 20 = 10.
        canvas.translate(x + startPadding, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
