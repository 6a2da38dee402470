/*
 * Paints 27 index letters in equal slices down the view's height and maps each touch's y to one of
 * those slices. onTouchEvent stores the touched index in choose and calls invalidate, so onDraw
 * repaints that letter in the highlight color; the listener hears each newly touched letter once.
 * Lifting or cancelling resets choose to -1 and clears the highlight, without telling the
 * listener.
 */
package com.belvalin.ismileTeacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引: the letters A to Z and # in a column beside the contacts list; touching or sliding over
 * a letter reports it to the listener and highlights it.
 */
public class LetterAlistView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index into LETTERS of the highlighted letter, or -1 while no finger is down; onDraw compares
     * each row against it.
     */
    private int choose = -1;

    public LetterAlistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels for the screen's density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice; e.g. a 540px tall view gives 540 / 27 = 20px per
        // letter.
        float letterHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF0090FF : 0xFF666666);
            // The baseline sits at the slice centre plus half the text size, which roughly centres
            // the glyph in its slice.
            canvas.drawText(LETTERS[i], getWidth() / 2f, letterHeight * i + letterHeight / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540, y = 100 gives (int)(100 / 540 * 27) = 5, the letter F; a y past the
        // bottom gives 27 or more and is ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // Only a change of letter redraws and notifies, so sliding within one slice fires
                // the listener once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                break;
        }
        // Consumes every event so this view keeps receiving the rest of the gesture's MOVE events.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
