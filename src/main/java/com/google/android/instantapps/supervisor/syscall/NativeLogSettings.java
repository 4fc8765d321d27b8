/*
 * Passes each tag and level of a LoggingConfig to native code one entry at a time. All three
 * public entry points run the same loop.
 */
package com.google.android.instantapps.supervisor.syscall;

import java.util.Map;

import unnamed.NativeLibraryInitializer;

/**
 * Hands the per-tag log levels of a LoggingConfig to the native library, which logs under the
 * tags that LoggingConfig lists.
 */
public class NativeLogSettings extends NativeLibraryInitializer {

  public NativeLogSettings(LibraryLoader libraryLoader) {
    super(libraryLoader);
  }

  public native void setLogLevelNative(String tag, int level);

  public final void setLoggingConfig(LoggingConfig loggingConfig) {
    // Each entry becomes one native call, made in the map's iteration order. An empty map changes
    // nothing on the native side, and a null level fails with a NullPointerException when it is
    // unboxed to int.
    for (Map.Entry<String, Integer> entry : loggingConfig.tagLevels.entrySet()) {
      setLogLevelNative(entry.getKey(), entry.getValue());
    }
  }

  public final void setLoggingVerbosityLevel(LoggingConfig loggingConfig) {
    setLoggingConfig(loggingConfig);
  }

  public final void configure(LoggingConfig loggingConfig) {
    setLoggingConfig(loggingConfig);
  }
}
