/*
 * Generic single-method conversion from an F to a T, so a mapping can be passed around as an
 * object.
 */
package com.belvalin.foundation_util.utils;

public interface Transformer<F, T> {

    T transform(F object);

}
