/*
 * Lets the user place a bitmap under a square crop frame, then renders the framed part into a new
 * bitmap. One Matrix holds the bitmap's scale and offset. onDraw fits the picture on the first
 * draw after setBitmap. Touch moves translate it and the ScaleListener scales it, and after each
 * change keepCovering shifts it so no gap shows inside the frame. clip() replays the same matrix
 * onto a canvas shifted by the frame's corner, so its output matches the screen. Gestures are
 * ignored until the first draw has placed the picture.
 */
package com.belvalin.foundation_ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

/**
 * 头像截取: shows a picture under a square frame; the picture can be dragged and pinched, always
 * covering the frame, and clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    /**
     * The upper zoom limit is a multiple of minScale, not of the bitmap's own pixel size.
     */
    private static final float MAX_ZOOM = 4f;

    private final int horizontalPadding;
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * setBitmap clears this so the next onDraw fits the bitmap to the view's size at that moment;
     * touch handling waits until it is set.
     */
    private boolean placed;
    /**
     * The scale at which the bitmap just covers the frame; pinching never goes below it.
     */
    private float minScale;
    private float lastX, lastY;
    /**
     * The pointer count of the previous event. When it changes, the reference point is reset, so
     * adding or lifting a finger does not make the picture jump.
     */
    private int lastPointerCount;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; this enables it so the picture, mask and frame get
        // painted.
        setWillNotDraw(false);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    /**
     * The part of the picture inside the frame, at the frame's size on screen.
     */
    public Bitmap clip() {
        RectF frame = frame();
        // The output has the frame's on-screen size, cut to whole pixels, not the bitmap's own
        // resolution.
        Bitmap clipped = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        // Moving the origin to the frame's top-left corner puts the framed region at (0, 0) of the
        // new bitmap.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return clipped;
    }

    private RectF frame() {
        // The square is the view's width minus padding on both sides, centred vertically: a 400 by
        // 600 view with 20-pixel padding gives side 360 and top 120.
        float side = getWidth() - 2 * horizontalPadding;
        float top = (getHeight() - side) / 2;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    /**
     * Scales the picture to just cover the frame and centres it.
     */
    private void place() {
        RectF frame = frame();
        // The larger ratio makes both sides cover the frame: a 720 by 360 bitmap in a 360 frame
        // gives max(0.5, 1) = 1, so the height fills and the width overflows.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2,
                (getHeight() - bitmap.getHeight() * minScale) / 2);
        placed = true;
    }

    /**
     * Moves the picture back so that it covers the frame.
     */
    private void keepCovering() {
        RectF frame = frame();
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0, dy = 0;
        // The scale is never below minScale, so the image is at least as large as the frame and
        // only one edge per axis can fall inside it; one branch per axis suffices.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The scale is uniform and nothing rotates the matrix, so the x scale entry alone gives
        // the zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        if (!placed) {
            // Placing here rather than in setBitmap means the view has been laid out, so frame()
            // works from real dimensions.
            place();
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        RectF frame = frame();
        // The four rectangles shade everything outside the frame without overlapping, so the
        // mask's darkness is even.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !placed) {
            return true;
        }
        // The detector sees every event first, so a pinch updates the scale before the pan step
        // below.
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        // The pan point is the average of all pointers, so a two-finger drag also moves the
        // picture.
        float x = 0, y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(x - lastX, y - lastY);
                keepCovering();
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero never equals a real pointer count, so the next touch sets a fresh reference
                // point.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = currentScale();
            float factor = detector.getScaleFactor();
            // Clamps the new scale to minScale through 4 × minScale. For example, scale 3.8·min
            // with factor 1.2 asks for 4.56·min, which is clipped to 4·min, so the factor actually
            // applied is 4/3.8.
            float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * factor));
            factor = target / scale;
            // Scaling about the gesture focus keeps the point between the fingers fixed on screen.
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            keepCovering();
            invalidate();
            return true;
        }
    }
}
