package com.belvalin.foundation_util.utils;

/** A piece of work done on each value handed to it. */
public interface Closure<T> {
    void accept(T value);
}
