package com.google.android.instantapps.supervisor.syscall;

import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.util.FileDescriptorUtil;
import com.google.android.instantapps.util.FileUtil;

import dagger.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.inject.Inject;

/**
 * Wraps behavior of managing minidump files.
 */
public class Minidumps {
  private static final Logger logger = new Logger("Minidumps");

  public final File nativeCrashesDirectory;
  private final Lazy<DebugPreferences> debugPreferences;
  private final SafePhenotypeFlag<Boolean> enableBreakpad;

  @Inject
  public Minidumps(File nativeCrashesDirectory,
      Lazy<DebugPreferences> debugPreferences,
      SafePhenotypeFlag<Boolean> enableBreakpad) {
    this.nativeCrashesDirectory = nativeCrashesDirectory;
    this.debugPreferences = debugPreferences;
    this.enableBreakpad = enableBreakpad;
  }

  /**
   * Creates a new empty dump in the crashes directory, and returns the file
   * descriptor to that file. Must close the file descriptor!
   */
  @Nullable
  public ParcelFileDescriptor getFreshFileDescriptor() {
    if (canLogToFile()) {
      // The name is <random hex>-<millis hex>.dump, for example "7b-ff.dump". Neither hex part can
      // contain '-', which getTimestampFromCrash relies on.
      final String randomId = Long.toHexString(
          ThreadLocalRandom.current().nextLong(0, Integer.MAX_VALUE));
      final String timestamp = Long.toHexString(System.currentTimeMillis());
      final String fileName = randomId + "-" + timestamp + ".dump";
      File dump = new File(nativeCrashesDirectory, fileName);
      return FileDescriptorUtil.openWriteOnly(dump);
    }
    // Null when breakpad is off in both the debug preferences and the flag, or when the directory
    // cannot be created.
    return null;
  }

  /**
   * Remove all existing minidumps from the fs by recursive deletion of the dump directory.
   */
  public void cleanup() {
    // The next dump request recreates the directory through canLogToFile if it is gone.
    FileUtil.deleteRecursively(nativeCrashesDirectory);
  }

  private boolean canLogToFile() {
    try {
      // Either source enables dumps. DebugPreferences is only instantiated here, and any exception
      // from reading it or creating the directory counts as disabled.
      final boolean enabled = debugPreferences.get().getEnableBreakpad()
          || enableBreakpad.get();
      return enabled && (nativeCrashesDirectory.exists() || nativeCrashesDirectory.mkdirs());
    } catch (Exception e) {
      logger.e(e, "Cannot create directory %s", nativeCrashesDirectory);
      return false;
    }
  }

  /**
   * Deletes unreadable or zero-length entries in the crash directory and returns the rest. The
   * list is empty if the directory is missing or cannot be listed.
   */
  public List<File> cleanupEmptyDumps() {
    final List<File> onDiskCrashes = new ArrayList<>();

    // Check the validity of all existing dump files.
    if (nativeCrashesDirectory.isDirectory()) {
      final File[] files = nativeCrashesDirectory.listFiles();
      if (files != null) {
        for (File file : files) {
          // Remove files that are empty. Note a file is empty if either we cannot read it or we
          // can read it but it has no content.
          if (!file.canRead() || file.length() <= 0) {
            if (!file.delete()) {
              logger.e("Could not delete %s", file);
            }
          } else {
            onDiskCrashes.add(file);
          }
        }
      }
    }
    return onDiskCrashes;
  }

  /**
   * Parses the hex millis from a name built by getFreshFileDescriptor, so "7b-ff.dump" gives 255.
   * Returns 0 for names without exactly one '-' or with a non-hex second part.
   */
  public static long getTimestampFromCrash(File crash) {
    long timestamp = 0;
    final String[] parts = crash.getName().split("-");
    if (parts.length == 2) {
      final String encodedTimestamp = parts[1].split("\\.")[0];
      try {
        timestamp = Long.valueOf(encodedTimestamp, 16);
      } catch (NumberFormatException ignored) {
      }
    }
    return timestamp;
  }
}
