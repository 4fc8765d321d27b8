package com.google.android.instantapps.config;

/** Applies transformations to tokens where necessary for auto clean to deal with them. */
public interface AutoCleanTransformer {
  /**
   * Applies any necessary transformations on tokens.
   */
  Object transformToken(int clientType, int serverType, Object value);
}
