/*
 * Reports connectivity by asking the ConnectivityManager for the active network. getInstance
 * builds a new object on every call, keeping the application context where there is one so that an
 * activity is not held.
 */
package com.belvalin.foundation_util.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a usable network connection right now. */
public class NetworkUtil {

    private final Context context;

    private NetworkUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NetworkUtil getInstance(Context context) {
        return new NetworkUtil(context);
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, and so does one that exists but is not yet connected.
        return info != null && info.isConnected();
    }
}
