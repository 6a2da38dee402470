/*
 * Toggles LoginActivity's password field between plain and masked text, with the eye icon showing
 * the current state.
 */
package com.belvalin.ismileTeacher.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.belvalin.ismileTeacher.R;

class PasswordVisibilityToggleListener implements View.OnClickListener {

    final LoginActivity activity;

    PasswordVisibilityToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The flag flips first, so the branch below applies the new state: true shows characters,
        // false masks them.
        activity.pswVisible = !activity.pswVisible;

        if (activity.pswVisible) {
            // HideReturnsTransformationMethod shows the typed characters unmasked.
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.pswEyeIcon.setImageResource(R.drawable.icon_login_eye_open);
        }
        else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.pswEyeIcon.setImageResource(R.drawable.icon_login_eye_close);
        }
    }
}
