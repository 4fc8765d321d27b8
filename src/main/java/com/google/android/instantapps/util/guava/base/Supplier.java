package com.google.android.instantapps.util.guava.base;

/** Guava's {@link com.google.common.base.Supplier} in the app's own package. */
public interface Supplier<T> extends com.google.common.base.Supplier<T> {}
