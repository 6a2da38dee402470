package com.belvalin.foundation_util.utils;

/** Carries a checked exception out of code that may only throw unchecked ones. */
public class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
