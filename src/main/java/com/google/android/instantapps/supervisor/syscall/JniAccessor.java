package com.google.android.instantapps.supervisor.syscall;

/**
 * A base class for various classes needing access to JNI.
 *
 * <p>Ensures that the provided {@link LibraryLoader} loads the supervisor library when this class
 * is instantiated.
 */
public abstract class JniAccessor {
  /**
   * This runs before any subclass constructor body, so native calls there can rely on loaded
   * libraries.
   */
  public JniAccessor(LibraryLoader libraryLoader) {
    libraryLoader.ensureLoaded();
  }
}
