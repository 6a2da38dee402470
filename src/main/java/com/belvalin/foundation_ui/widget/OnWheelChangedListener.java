package com.belvalin.foundation_ui.widget;

/**
 * Told each time the wheel's current item changes, also while it is being scrolled.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
