package com.google.android.instantapps.common;

import java.io.Closeable;

/**
 * Base class for classes that could be closed, but do not throw exceptions.
 */
public interface SafeCloseable extends Closeable {
  /**
   * Narrows close() so it throws no IOException and callers need no try/catch.
   */
  @Override
  void close();
}
