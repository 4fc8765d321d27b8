package com.google.android.instantapps.supervisor.syscall;

import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.util.Preconditions;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Shares the cached hook offsets file with the isolated process.
 *
 * <p>Only used if the feature flag 'enableHookOffsetsCaching' is true.
 */
public class HookOffsets {
  private static final Logger logger = new Logger("HookOffsets");

  private final File applicationContextFilesDir;
  private final SafePhenotypeFlag<Boolean> enableHookOffsetsCaching;

  @Inject
  public HookOffsets(
      File applicationContextFilesDir,
      SafePhenotypeFlag<Boolean> enableHookOffsetsCaching) {
    this.applicationContextFilesDir = applicationContextFilesDir;
    this.enableHookOffsetsCaching = enableHookOffsetsCaching;
  }

  /**
   * Opens the cached hook offsets file in read only mode for the isolated process, or returns
   * null if caching is disabled or the file does not exist.
   */
  @Nullable
  public ParcelFileDescriptor getFileDescriptorForIsolatedProcess() {
    // With caching off, null is returned without looking at the file.
    if (enableHookOffsetsCaching.get()) {
      final File hookOffsetsFile = getHookOffsetsFile();
      // The file may vanish between exists() and the open below, and that case ends at the null
      // check.
      if (hookOffsetsFile.exists()) {
        // Open the existing file in read only mode.
        ParcelFileDescriptor fd = openRead(hookOffsetsFile);
        logger.i(
            "opening hook offset file in read only mode : "
                + hookOffsetsFile.getAbsolutePath()
                + " and got "
                + fd);
        return Preconditions.checkNotNull(fd);
      }
    }
    return null;
  }

  private File getHookOffsetsFile() {
    // This fixed name under the injected files directory decides both the existence check and what
    // is opened.
    return new File(applicationContextFilesDir, "hook_offsets.txt");
  }

  @Nullable
  private static ParcelFileDescriptor openRead(File file) {
    try {
      return ParcelFileDescriptor.open(
          file, ParcelFileDescriptor.MODE_READ_ONLY);
    } catch (IOException ignored) {
      return null;
    }
  }
}
