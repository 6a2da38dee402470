/*
 * Shows on TrueNameActivity a short toast with the error message of the NetworkException that
 * ChangeNameCallback received for the name change request.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class ChangeNameFailureToast implements Runnable {

    final ChangeNameCallback owner;
    final NetworkException ne;

    ChangeNameFailureToast(ChangeNameCallback owner, NetworkException ne) {
        this.owner = owner;
        this.ne = ne;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity, ne.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
