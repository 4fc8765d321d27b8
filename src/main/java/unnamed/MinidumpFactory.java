/*
 * Decides whether a minidump may be recorded for a process and creates the handle for it: a
 * PipeBackedMinidump for nonzero pids when the native-dump flag is on, otherwise an empty file
 * named "<hex pid>-<hex time>.dump" in the dump directory, wrapped in a MinidumpFile. A failure to
 * create the directory or the file is logged, reported as an error event, and yields null instead
 * of an exception.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;

/** Supervisor logic for creating Minidump file. */
public final class MinidumpFactory {
  private static final Logger logger = new Logger("MinidumpFactory");

  private final Lazy debugPreferences;
  private final SafePhenotypeFlag enabledFlag;
  private final SafePhenotypeFlag nativeDumpFlag;

  // Minidump file directory.
  private final File dumpDirectory;
  private final BaseLoggingContext loggingContext;

  private void reportError(Exception e) {
    LogEventBuilder builder = LogEvent.builderFor(1343);
    builder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
    loggingContext.setLoggingListener(builder.build());
  }

  /**
   * Returns the handle to a minidump file associated with the specific pid.
   *
   * @return Returns null if the minidump file is not enabled or could not be created.
   */
  public final MinidumpFileHandle createDumpFile(int pid) {
    // Dumps are enabled if either the debug preference or the enabled flag is on; only when both
    // are off does this return null.
    if (!((DebugPreferences) debugPreferences.get()).isMinidumpEnabled() && !(Boolean) enabledFlag.get()) {
      return null;
    }
    try {
      // A pid of 0 always takes the file path below.
      if (pid != 0 && (Boolean) nativeDumpFlag.get()) {
        return new PipeBackedMinidump();
      }
      try {
        if (!dumpDirectory.exists() && !dumpDirectory.mkdirs()) {
          return null;
        }
      } catch (SecurityException e) {
        logger.error(e, "Cannot create directory %s", dumpDirectory);
        reportError(e);
        return null;
      }
      File directory = dumpDirectory;
      MinidumpFileParams params = new MinidumpFileParams(pid, System.currentTimeMillis());
      // The name encodes pid and time in hex so MinidumpFileParams.parseFileName can recover them;
      // e.g. pid 4660 at time 255 gives "1234-ff.dump". The extra 6 in the capacity covers "-" and
      // ".dump".
      String hexString = Integer.toHexString(params.pid);
      String hexString2 = Long.toHexString(params.timestamp);
      StringBuilder sb =
          new StringBuilder(String.valueOf(hexString).length() + 6 + String.valueOf(hexString2).length());
      sb.append(hexString).append("-").append(hexString2).append(".dump");
      File file = new File(directory, sb.toString());
      // A leftover file with the same name is replaced by a fresh empty one, which is also marked
      // for removal when the VM exits.
      if (file.exists()) {
        file.delete();
      }
      file.createNewFile();
      file.deleteOnExit();
      return new MinidumpFile(file, params);
    } catch (IOException e) {
      logger.error(e, "Cannot create native crash dump file.");
      reportError(e);
    }
    return null;
  }

  @Inject
  public MinidumpFactory(
      Lazy debugPreferences, SafePhenotypeFlag enabledFlag, SafePhenotypeFlag nativeDumpFlag, File dumpDirectory, BaseLoggingContext loggingContext) {
    this.debugPreferences = debugPreferences;
    this.enabledFlag = enabledFlag;
    this.nativeDumpFlag = nativeDumpFlag;
    this.dumpDirectory = dumpDirectory;
    this.loggingContext = loggingContext;
  }
}
