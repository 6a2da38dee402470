/*
 * Handles the reply to an account-detail request made by HomeMineFragment's AccountLoadTask. Every
 * outcome first closes the task's loading dialog, but only when that task showed one. Only a
 * packet whose code equals "200" is parsed, with the fragment's Gson, into an AccountDetailResult.
 * That result goes to AccountDetailRunnable through the fragment's handler, so applyAccountDetail
 * runs on the handler's thread.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AccountDetailResult;

class AccountDetailCallback implements RequestCallback {
    final HomeMineFragment.AccountLoadTask params;

    AccountDetailCallback(HomeMineFragment.AccountLoadTask params) {
        this.params = params;
    }

    @Override
    public void onSuccess(String result) {
        if (params.showProgress) params.loadingDialog.dismiss();
        final PacketJson packet = new PacketJson(result);
        // Any other code is ignored once the dialog is closed.
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            final AccountDetailResult adr = params.fragment.gson.fromJson(packet.getResult(),
                    AccountDetailResult.class);
            params.fragment.handler.post(new AccountDetailRunnable(this, adr));
        }
    }

    @Override
    public void onResponse(NetworkException ne) {
        if (params.showProgress) params.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(String message) {
        if (params.showProgress) params.loadingDialog.dismiss();
    }
}
