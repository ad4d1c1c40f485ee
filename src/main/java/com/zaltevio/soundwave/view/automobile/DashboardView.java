/*
 * Draws a speed gauge on each redraw from one clamped velocity value. setVelocity stores the value
 * and requests a redraw on the UI thread, and onDraw sizes everything from the view's smaller
 * side.
 */
package com.zaltevio.soundwave.view.automobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speed dial: a 270° arc filled in proportion to the speed (0 to 325), with the speed in its
 * middle. setVelocity may be called from any thread.
 */
public class DashboardView extends View {

    private static final int MAX_VELOCITY = 325;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Volatile so that a value set off the UI thread is seen by onDraw.
     */
    private volatile int velocity;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVelocity(int velocity) {
        this.velocity = Math.max(0, Math.min(MAX_VELOCITY, velocity));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        arcPaint.setStrokeWidth(stroke);
        // A square of the smaller side, centred in the view and inset by one stroke so the round
        // caps stay inside; for a 600×800 view, size 600 and stroke 50 give the oval 50,150 to
        // 550,650.
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        arcPaint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.rgb(255, 87, 34));
        // The sweep is computed in float and is proportional to the speed: 130 gives 270×130/325 =
        // 108 degrees, starting at the lower left and running clockwise.
        canvas.drawArc(oval, 135, 270f * velocity / MAX_VELOCITY, false, arcPaint);
        textPaint.setTextSize(size / 5);
        canvas.drawText(String.valueOf(velocity), getWidth() / 2f, getHeight() / 2f, textPaint);
        textPaint.setTextSize(size / 12);
        canvas.drawText("km/h", getWidth() / 2f, getHeight() / 2f + size / 6, textPaint);
    }
}
