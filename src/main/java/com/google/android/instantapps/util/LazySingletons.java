/*
 * Wraps Guava's memoizing supplier so callers receive the app's own Supplier type.
 */
package com.google.android.instantapps.util;

import com.google.android.instantapps.util.guava.base.Supplier;
import com.google.common.base.Suppliers;

/** Values made once, on first use, and shared afterwards. */
public final class LazySingletons {

  private LazySingletons() {}

  /** Returns a supplier that calls {@code factory} on its first get only (thread-safe). */
  public static <T> Supplier<T> make(Supplier<T> factory) {
    com.google.common.base.Supplier<T> memoized = Suppliers.memoize(factory);
    // The method reference turns the memoized Guava supplier back into the app's Supplier
    // interface, and every get still goes to the one memoized value.
    return memoized::get;
  }
}
