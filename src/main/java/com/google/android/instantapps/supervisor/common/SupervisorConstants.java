package com.google.android.instantapps.supervisor.common;

import android.content.Context;

import java.io.File;

/** Collection of Supervisor constants. */
public class SupervisorConstants {
  /**
   * Returns the file representing the Atom's native lib directory.
   */
  public static File getAppNativeLibDir(Context context, String lowerCaseAtomPackageName) {
    // Example: package "com.example.app" maps to <filesDir>/native-lib/com.example.app. The name
    // is used as given, so the caller must lower-case it.
    return new File(getNativeLibDir(context), lowerCaseAtomPackageName);
  }

  private static File getNativeLibDir(Context context) {
    return new File(context.getFilesDir(), "native-lib");
  }
}
