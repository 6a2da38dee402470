/*
 * Draws a full background ring, a progress arc that starts at the top and runs clockwise, and a
 * centred title, all sized from the view's smaller side at draw time. Each setter clamps or
 * defaults its value and requests a redraw. The view does no measuring of its own, so it takes
 * whatever size its layout gives it.
 */
package com.belvalin.foundation_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条: a grey ring, an arc over it for the progress (out of 100) and a title in the middle.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = 0xFFD3D3D3;
    private int cricleProgressColor = 0xFF1E90FF;
    private int progress;
    private String title = "";

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is a twelfth of the smaller side thick, and at least 2 pixels; a 120-pixel view
        // gets 10.
        float ringWidth = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        // Subtracting half the stroke keeps the ring inside the view: 120 pixels gives radius 55,
        // so the ring covers 50 to 60 from the centre.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(cricleProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is 12 o'clock; progress 25 sweeps 90 degrees, to 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the text's height on cy.
        canvas.drawText(title, cx, cy - (fm.ascent + fm.descent) / 2f, paint);
    }
}
