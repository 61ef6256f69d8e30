package com.jy.wifi.optimization.expert.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A speed gauge: a 240° dial that fills and a needle that points at the current speed (KB/s).
 */
public class SpeedTestView extends View {
    /**
     * The full-scale value in KB/s (10 MB/s).
     */
    private static final int MAX_VALUE = 10 * 1024;
    /**
     * Canvas angles run clockwise from three o'clock. The dial runs from 150° (lower left) to 390°
     * (lower right), leaving a gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int creditValue;

    public SpeedTestView(Context context) {
        this(context, null);
    }

    public SpeedTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.parseColor("#FFDD56"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by a full stroke so the stroke, centred on the rect edge, stays inside the view.
        float radius = size / 2 - stroke;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#5580C8FF"));
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // The value is clamped to 0..MAX_VALUE before scaling; e.g. 5120 gives 240 × 5120 / 10240
        // = 120° of fill, and 20000 gives the full 240°.
        float sweep = SWEEP_ANGLE * Math.min(Math.max(creditValue, 0), MAX_VALUE) / MAX_VALUE;
        arcPaint.setColor(Color.WHITE);
        canvas.drawArc(rect, START_ANGLE, sweep, false, arcPaint);
        // The needle points at the end of the fill.
        double angle = Math.toRadians(START_ANGLE + sweep);
        float needle = radius - stroke * 2;
        needlePaint.setStrokeWidth(stroke / 3);
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        // The needle starts clear of the centre, where tv_speed shows the digits.
        canvas.drawLine(cx + radius / 2 * cos, cy + radius / 2 * sin, cx + needle * cos, cy + needle * sin, needlePaint);
        textPaint.setTextSize(size / 10);
        canvas.drawText(creditValue + "KB/s", cx, cy + radius / 2, textPaint);
    }
}
