/*
 * Resolves the aia-native-crashes folder under the app's files directory; the folder is not
 * created here.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.content.Context;

import java.io.File;

public class SyscallModule {
  File getNativeCrashesDirectory(Context context) {
    return new File(context.getFilesDir(), "aia-native-crashes");
  }
}
