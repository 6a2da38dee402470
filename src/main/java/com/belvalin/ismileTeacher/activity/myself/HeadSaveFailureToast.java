/*
 * Shows a short toast with the NetworkException's error message when SaveHeadTask's profile update
 * fails at the network level, using ShowHeadActivity's context.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class HeadSaveFailureToast implements Runnable {
    final SaveHeadCallback owner;
    final NetworkException ne;

    HeadSaveFailureToast(SaveHeadCallback owner, NetworkException ne) {
        this.owner = owner;
        this.ne = ne;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity.context, ne.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
