/*
 * Click handler that dismisses the login activity's unablePopWindow and then starts
 * GetBackActivity, building the intent from the activity's stored context field.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.view.View;

class GetBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    GetBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unablePopWindow.dismiss();
        activity.startActivity(new Intent(activity.context, GetBackActivity.class));
    }
}
