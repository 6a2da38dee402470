package com.belvalin.foundation_util.helpers;

import android.util.Base64;

/** Standard Base64 text of bytes, on one line, as the server expects passwords. */
public class ByteCodec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
