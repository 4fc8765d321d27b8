/*
 * Stores crashes as small binary files under the app's files directory and later replays them as
 * log events. writeCrashToDisk makes one file per crash with a fixed field order.
 * flushStoredCrashes reads every file back in that same order, logs it through the given context
 * at the crash's own time, and deletes it.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.app.ApplicationErrorReport;
import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps crashes on disk until they can be logged: the crash handler writes each one
 * (writeCrashToDisk), and the next process start logs and deletes them (flushStoredCrashes).
 */
public class CrashLogger {
  private static final Logger logger = new Logger("CrashLogger");

  private final File crashDirectory;
  private final SafePhenotypeFlag<Integer> maxStackTraceLength;

  public CrashLogger(Context context, SafePhenotypeFlag<Integer> maxStackTraceLength) {
    this.crashDirectory = new File(context.getFilesDir(), "crashes");
    this.maxStackTraceLength = maxStackTraceLength;
  }

  /** Writes the crash, its stack trace cut to the flag's length, into a file of its own. */
  public void writeCrashToDisk(ApplicationErrorReport.CrashInfo crashInfo, boolean isRedirected)
      throws IOException {
    crashDirectory.mkdirs();
    long timeMillis = System.currentTimeMillis();
    // createTempFile adds a generated part to the name, so two crashes in the same millisecond
    // still get separate files.
    File file = File.createTempFile("crash_" + timeMillis + "_", ".bin", crashDirectory);
    String stackTrace = crashInfo.stackTrace == null ? "" : crashInfo.stackTrace;
    int maxLength = maxStackTraceLength.get();
    // The trace is cut by characters: with the flag at 1000, a 2500-character trace keeps its
    // first 1000. writeUTF throws on text over 65535 encoded bytes, so the flag must keep the
    // trace below that.
    if (stackTrace.length() > maxLength) {
      stackTrace = stackTrace.substring(0, maxLength);
    }
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
      out.writeLong(timeMillis);
      out.writeBoolean(isRedirected);
      // String.valueOf turns a null field into the text "null", and that text is what
      // flushStoredCrashes reads back.
      out.writeUTF(String.valueOf(crashInfo.exceptionClassName));
      out.writeUTF(String.valueOf(crashInfo.exceptionMessage));
      out.writeUTF(String.valueOf(crashInfo.throwFileName));
      out.writeUTF(String.valueOf(crashInfo.throwClassName));
      out.writeUTF(String.valueOf(crashInfo.throwMethodName));
      out.writeInt(crashInfo.throwLineNumber);
      out.writeUTF(stackTrace);
    }
  }

  /**
   * Logs each stored crash as an event of the given type, at the time it happened, and deletes it.
   * A file that cannot be read is deleted unlogged.
   */
  public void flushStoredCrashes(LoggingContext loggingContext, int eventType, boolean doFlush) {
    File[] files = crashDirectory.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
        // The fields must be read in exactly the order writeCrashToDisk writes them.
        long timeMillis = in.readLong();
        boolean redirected = in.readBoolean();
        ApplicationErrorReport.CrashInfo crashInfo = new ApplicationErrorReport.CrashInfo();
        crashInfo.exceptionClassName = in.readUTF();
        crashInfo.exceptionMessage = in.readUTF();
        crashInfo.throwFileName = in.readUTF();
        crashInfo.throwClassName = in.readUTF();
        crashInfo.throwMethodName = in.readUTF();
        crashInfo.throwLineNumber = in.readInt();
        crashInfo.stackTrace = in.readUTF();
        LogEvent.Builder event =
            new LogEvent.Builder(eventType)
                .crashInfo(crashInfo)
                .redirected(redirected)
                .eventTimeMs(timeMillis);
        // Each crash is logged as a separate event, and with doFlush each one requests its own
        // flush.
        loggingContext.logEvent((doFlush ? event.doFlush() : event).build());
      } catch (IOException e) {
        logger.e(e, "Could not read stored crash %s", file);
      }
      // Runs whether or not the read succeeded, so a partial file left by a failed write is logged
      // once as an error and then removed. It does not fail again on every start.
      file.delete();
    }
  }
}
