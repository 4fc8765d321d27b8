package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/**
 * Tracks minidump handles by pid. Every handle is removed and its file deleted after processing,
 * whether it is reported or not. Pid 0 stands for the default handle that is not bound to any
 * process.
 */
public interface MinidumpHandler {
  /**
   * Ensures a {@link MinidumpFileHandle} for the given pid. The handle consists of both in-memory
   * metadata and a file on disk.
   *
   * @param pid of the caller or 0.
   *
   * @return the parcel fd of the minidump file, or null if minidump fd couldn't be opened for any
   *     reason.
   */
  ParcelFileDescriptor openDumpFile(int pid);

  /** Returns the pending existing FD (if any). */
  ParcelFileDescriptor getPendingFd();

  /**
   * Handles the native segfault for the given pid.
   *
   * <p>The minidump file handle is removed from memory, the native crash is logged from the
   * minidump file, and the file itself is removed afterwards.
   *
   * @return true if the segfault was handled. False if the dump file is missing or invalid.
   */
  boolean processCrash(String applicationName, int pid, String dataDir);

  /**
   * Checks for existing Minidump files on disk and reports them.
   *
   * @param loggingContext the context for logging.
   */
  void flushPendingDumps(LoggingContext loggingContext);
}
