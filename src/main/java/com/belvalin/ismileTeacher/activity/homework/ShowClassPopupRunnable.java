/*
 * Runs on the publish screen's UI handler after class data arrives. When the course has classes,
 * it fills the class popup, dims the window and shows the popup at the bottom of the rel view.
 * Otherwise it shows a toast.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.ismileTeacher.R;

class ShowClassPopupRunnable implements Runnable {


    final KnowlAddClassesCallback parent;
    final SimpleKnowlAddClassesResult result;

    ShowClassPopupRunnable(KnowlAddClassesCallback parent, SimpleKnowlAddClassesResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getClassArr() != null && result.getClassArr().size() > 0) {
            parent.owner.activity.showClassPopup(3, result.getClassArr());
            WindowManager.LayoutParams lp = parent.owner.activity.getWindow().getAttributes();
            // An alpha of 0.5 makes the window half transparent, dimming it behind the popup.
            lp.alpha = 0.5f;
            parent.owner.activity.getWindow().setAttributes(lp);
            parent.owner.activity.classPopup.showAtLocation((View) parent.owner.activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
        }
        else {
            // The toast says the course has no classes.
            Toast.makeText(parent.owner.activity.context, "该课程下无班级", Toast.LENGTH_SHORT).show();
        }
    }
}
