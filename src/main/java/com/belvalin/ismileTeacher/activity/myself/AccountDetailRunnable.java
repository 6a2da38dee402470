/*
 * Carries a parsed AccountDetailResult onto the fragment handler's thread and passes it there to
 * applyAccountDetail, reaching the fragment through the callback's task.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.model.result.AccountDetailResult;

class AccountDetailRunnable implements Runnable {
    final AccountDetailCallback callback;
    final AccountDetailResult result;

    AccountDetailRunnable(AccountDetailCallback callback, AccountDetailResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.params.fragment.applyAccountDetail(result);
    }
}
