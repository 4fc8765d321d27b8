package com.google.android.instantapps.util.guava.base;

/** Guava's {@link com.google.common.base.Function} in the app's own package. */
public interface Function<F, T> extends com.google.common.base.Function<F, T> {}
