/*
 * Holds the pid and timestamp of a minidump and parses them back from a file name in the form
 * MinidumpFactory writes.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

import java.io.File;

/** Stores multiple parameters of the minidump file. */
public final class MinidumpFileParams {
  private static final Logger logger = new Logger("MinidumpFileParams");
  private static final MinidumpFileParams INVALID = new MinidumpFileParams(-1, -1L);

  static MinidumpFileParams parseFileName(File file) {
    // Exactly one "-" must appear; e.g. "1234-ff.dump" yields pid 4660 and timestamp 255. A name
    // with a negative pid, or with an unparsable or overflowing hex part, gets INVALID (-1, -1).
    String[] expectedNames = file.getName().split("-", -1);
    if (expectedNames.length == 2) {
      String pid = expectedNames[0];
      String timestamp = expectedNames[1].split("\\.", -1)[0];
      try {
        return new MinidumpFileParams(Integer.parseInt(pid, 16), Long.parseLong(timestamp, 16));
      } catch (NumberFormatException e) {
        logger.error(e, "Invalid minidump file format: %s", file);
      }
    }
    return INVALID;
  }

  // The event time of the minidump file.
  public final long timestamp;

  // Pid associated with the minidump.
  public final int pid;

  public MinidumpFileParams(int pid, long timestamp) {
    this.pid = pid;
    this.timestamp = timestamp;
  }
}
