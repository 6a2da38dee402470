package com.belvalin.foundation_util.core.net;

/**
 * A failed request (no connection, an unexpected HTTP status or an I/O error), handed to
 * {@code RequestCallback.onResponse}; the message is the text shown to the user.
 */
public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
