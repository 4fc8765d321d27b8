/*
 * Points the process's external-storage environment variables at the external files location under
 * a given app directory. It then has Environment reinitialize, and requires the app context's
 * external files dir to be readable and writable.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.UserHandle;
import android.system.ErrnoException;
import android.system.Os;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.io.File;

import unnamed.AppDirectories;
import unnamed.Preconditions2;

/** Performs environment initialization for isolated service startup. */
public class EnvironmentSetup {

  private static final Logger logger = new Logger("EnvironmentSetup");

  static void setUpExternalDirPreM(
      Context appContext, ReflectionUtils reflectionUtils, ApplicationInfo appInfo, String appDir)
      throws ErrnoException {
    String emulatedStoragePathString =
        AppDirectories.getExternalFileAt(appDir, appInfo.packageName).getAbsolutePath();

    String externalStoragePathString;
    // Only LENOVO builds get a non-empty EXTERNAL_STORAGE and SECONDARY_STORAGE: the emulated path
    // with the user id appended, so user 10 gives that path plus /10. All other makers get an
    // empty string.
    if ("LENOVO".equals(Build.MANUFACTURER)) {
      // On Lenovo devices the external storage path includes the user id.
      externalStoragePathString =
          new File(emulatedStoragePathString, Integer.toString(UserHandle.myUserId()))
              .getAbsolutePath();
    } else {
      externalStoragePathString = "";
    }

    Os.setenv("EXTERNAL_STORAGE", externalStoragePathString, true);
    Os.setenv("SECONDARY_STORAGE", externalStoragePathString, true);
    Os.setenv("EMULATED_STORAGE_SOURCE", emulatedStoragePathString, true);
    Os.setenv("EMULATED_STORAGE_TARGET", emulatedStoragePathString, true);
    // Called only after all four variables are set with overwrite true, so the reinitialization
    // runs with the new environment in place before getExternalFilesDir is asked.
    ReflectionUtils.invokeStaticMethod(Environment.class, "initForCurrentUser");
    File externalFilesDir = appContext.getExternalFilesDir(null);
    Preconditions2.checkState(externalFilesDir.canRead());
    Preconditions2.checkState(externalFilesDir.canWrite());
  }
}
