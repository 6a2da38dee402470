/*
 * Logs out when the view it is set on is clicked. It closes the given dialog, ends the session,
 * clears the stored account and resets the JPush alias to an empty string. Then it opens
 * LoginActivity and finishes the host activity, which comes last because both it and startActivity
 * go through the fragment.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.ismileTeacher.activity.LoginActivity;

class LogoutClickListener implements View.OnClickListener {
    final HomeMineFragment fragment;
    final Dialog dialog;

    LogoutClickListener(HomeMineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.userSession.logout();
        fragment.userSession.getAccountSettings().clearAccount();
        JPushInterface.setAlias(fragment.context, "", new LogoutAliasCallback(this));
        fragment.startActivity(new Intent(fragment.context, LoginActivity.class));
        fragment.getActivity().finish();
    }
}
