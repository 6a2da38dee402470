/*
 * Callback contract for ResourceApi calls, with separate hooks for a success body, a failure body
 * and a NetworkException.
 */
package com.belvalin.foundation_util.app;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 请求所需回调接口
 */
public interface RequestCallback {

    void onSuccess(String response);

    void onFailure(String response);

    void onResponse(NetworkException ex);

}
