/*
 * Tracks one minidump handle per process, hands out descriptors that processes write crash dumps
 * into, and turns a finished dump into a logged event. openDumpFile stores the newest handle per
 * pid; processCrash later removes it, reports it under the app's logging context when one exists,
 * and deletes it. flushPendingDumps reports pid-0 dump files left in the dump directory.
 * reportDump can parse the dump text into unwind tables and a tombstone-style text, and attaches
 * them, with the data directory, to the event's app details.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Handles the native segfault from leaf app processes.
 *
 * <p>Whenever a minidump is ready, the native crash report is read from it and logged.
 */
public final class MinidumpManager implements MinidumpHandler {

  private static final Logger logger = new Logger("MinidumpManager");

  private final PackageDataManager packageDataManager;
  private final BaseLoggingContext loggingContext;
  private final File dumpDirectory;

  private final MinidumpFactory dumpFactory;
  /**
   * May be null, since the factory returns null when dumps are disabled; getPendingFd checks for
   * that.
   */
  private final MinidumpFileHandle pendingDump;

  private final SafePhenotypeFlag parseEnabledFlag;
  private final SafePhenotypeFlag tombstoneEnabledFlag;
  private final SafePhenotypeFlag useFrameListFlag;

  // It serves both as cache and queue for the MinidumpFileHandle. For each pid, only the last
  // dumpFile is kept and it replaces previous entries.
  private final SparseArray dumpsByPid = new SparseArray();

  @Inject
  public MinidumpManager(
      PackageDataManager packageDataManager,
      BaseLoggingContext loggingContext,
      File dumpDirectory,
      MinidumpFactory dumpFactory,
      MinidumpFileHandle pendingDump,
      SafePhenotypeFlag parseEnabledFlag,
      SafePhenotypeFlag tombstoneEnabledFlag,
      SafePhenotypeFlag useFrameListFlag) {
    this.packageDataManager = packageDataManager;
    this.loggingContext = loggingContext;
    this.dumpDirectory = dumpDirectory;
    this.dumpFactory = dumpFactory;
    this.pendingDump = pendingDump;
    this.parseEnabledFlag = parseEnabledFlag;
    this.tombstoneEnabledFlag = tombstoneEnabledFlag;
    this.useFrameListFlag = useFrameListFlag;
  }

  @Override
  public final ParcelFileDescriptor openDumpFile(int pid) {
    // If creation or opening fails, null is returned and any handle already stored for this pid is
    // kept.
    MinidumpFileHandle dumpFile = dumpFactory.createDumpFile(pid);
    if (dumpFile == null || dumpFile.open() == null) {
      return null;
    }
    // Any earlier dump for the same pid is closed and replaced.
    MinidumpFileHandle prev = (MinidumpFileHandle) dumpsByPid.get(pid);
    if (prev != null) {
      // For a MinidumpFile, closing deletes its file, so only the newest dump per pid stays on
      // disk.
      prev.close();
    }
    dumpsByPid.put(pid, dumpFile);
    // For a MinidumpFile, this second open returns the descriptor cached by the check above.
    return dumpFile.open();
  }

  @Override
  public final boolean processCrash(String applicationName, int pid, String dataDir) {
    MinidumpFileHandle dumpFile = (MinidumpFileHandle) dumpsByPid.get(pid);
    boolean valid;
    try {
      // Removing the entry first means each stored handle is processed at most once; a second call
      // for the same pid finds nothing and returns false.
      dumpsByPid.remove(pid);
      valid = dumpFile != null && dumpFile.isValid();
      if (valid) {
        LoggingContext foregroundAppLoggingContext =
            packageDataManager.getAppLoggingContext(pid);
        // Without an app context, the event goes to the default context with type 912 and the name
        // "UNKNOWN" in place of applicationName.
        if (foregroundAppLoggingContext != null) {
          reportDump(foregroundAppLoggingContext, 911, dumpFile, applicationName, pid, dataDir);
        } else {
          reportDump(loggingContext, 912, dumpFile, "UNKNOWN", pid, dataDir);
        }
      }
    } catch (Throwable throwable) {
      // The handle is closed whether reporting succeeds or throws; an error from that close is
      // dropped so the original one propagates.
      if (dumpFile != null) {
        try {
          dumpFile.close();
        } catch (Throwable e) {
        }
      }
      throw throwable;
    }
    if (dumpFile != null) {
      dumpFile.close();
    }
    return valid;
  }

  /**
   * Reports a throwable as a crash-info event of the given type on the given context.
   */
  private static void logError(LoggingContext loggingContext, int type, Throwable throwable) {
    LogEventBuilder builder = LogEvent.builderFor(type);
    builder.crashInfo = new ApplicationErrorReport.CrashInfo(throwable);
    loggingContext.setLoggingListener(builder.build());
  }

  @Override
  public final ParcelFileDescriptor getPendingFd() {
    MinidumpFileHandle handle = this.pendingDump;
    return handle != null ? handle.open() : null;
  }

  @Override
  public final void flushPendingDumps(LoggingContext loggingContext) {
    List fileList;
    // A missing directory, a plain file or a failed listing all lead to an empty list.
    if (this.dumpDirectory.isDirectory()) {
      File[] files = dumpDirectory.listFiles();
      fileList = files != null ? Arrays.asList(files) : Collections.emptyList();
    } else {
      fileList = Collections.emptyList();
    }
    for (int i = 0; i < fileList.size(); i++) {
      File dumpFile = (File) fileList.get(i);
      // The pid and time come from the file name; names that can't be parsed get invalid params.
      MinidumpFileHandle handle = new MinidumpFile(dumpFile, MinidumpFileParams.parseFileName(dumpFile));
      try {
        // Only valid pid-0 dumps are reported, under the supervisor package name, but every listed
        // file is closed, and so deleted, whether reported or not.
        if (handle.isValid() && handle.isDefaultType()) {
          reportDump(
              loggingContext,
              1336,
              handle,
              "com.google.android.instantapps.supervisor",
              0,
              null);
        }
      } catch (Throwable throwable) {
        try {
          handle.close();
        } catch (Throwable e) {
        }
        throw throwable;
      }
      handle.close();
    }
  }

  /**
   * Builds and submits one event of the given type for the dump. Any failure is caught and becomes
   * an error event (1340 for pid-0 dumps, 913 otherwise) sent in place of the main event.
   */
  private void reportDump(LoggingContext loggingContext, int type, MinidumpFileHandle dumpFile, String packageName, int pid, String dataDir) {
    // Read before the try so the catch block can pick the error type.
    boolean isDefaultType = dumpFile.isDefaultType();
    try {
      LogEventBuilder logEventBuilder = LogEvent.builderFor(type);
      logEventBuilder.enableFlush();
      if (isDefaultType) {
        // Only pid-0 dumps take their event time from the dump's own timestamp.
        logEventBuilder.setEventTimeMs(dumpFile.getTimestamp());
      }
      // With this flag off, the event is sent without metadata and the dump is not read.
      if ((Boolean) parseEnabledFlag.get()) {
        byte[] dumpBytes = dumpFile.readBytes();
        Charset charset = Charset.defaultCharset();
        // The dump text is line-based: each line is split on single spaces and dispatched on its
        // first token. Lines with too few tokens or an unknown first token are ignored, and all
        // lines are kept as frames.
        List lines = Arrays.asList(new String(dumpBytes, charset).split("\n"));
        MinidumpInfo minidumpInfo = new MinidumpInfo();
        minidumpInfo.frames = lines;
        for (String line : (List<String>) lines) {
          String[] split = line.split(" ", -1);
          int length = split.length;
          if (length == 0) {
            continue;
          }
          switch (split[0]) {
            case "C":
              if (length >= 2) {
                List words = HexParser.parseWordList(split[1]);
                // At least 18 words are required; words 1 to 17 (17 values) form the register
                // state and word 0 is skipped. Fewer words abort the whole report through the
                // outer catch.
                if (words.size() < 18) {
                  throw new MalformedDumpException("Found truncated set of register contexts.");
                }
                minidumpInfo.regs = RegisterState.of(words.subList(1, 18));
              }
              break;
            case "E":
              if (length >= 5) {
                String sectionName = split[1];
                // Only the two ARM unwind sections are kept. A section covers start to start +
                // size; e.g. start 0x1000 and size 0x200 end at 0x1200.
                if (!".ARM.exidx".equals(sectionName) && !".ARM.extab".equals(sectionName)) {
                  break;
                }
                long start = HexParser.parseHexLong(split[2]);
                long size = HexParser.parseHexLong(split[3]);
                List entries = HexParser.parseWordList(split[4]);
                // Entries of an already known section are merged into it.
                boolean merged = false;
                Iterator it = minidumpInfo.stackWords.iterator();
                while (!merged && it.hasNext()) {
                  UnwindSection unwindSection = (UnwindSection) it.next();
                  // A match needs both the same name and the same start address; only the first
                  // match receives the entries.
                  if (sectionName.equals(unwindSection.name) && start == unwindSection.start) {
                    unwindSection.entries.addAll(entries);
                    merged = true;
                  }
                }
                if (!merged) {
                  minidumpInfo.stackWords.add(new UnwindSection(sectionName, start, start + size, entries));
                }
              }
              break;
            case "M":
              if (length >= 6) {
                // Tokens 1 and 3 are read as hex addresses and token 5 as the module name; tokens
                // 2 and 4 are not read.
                minidumpInfo.modules.add(new SymbolRange(HexParser.parseHexLong(split[1]), HexParser.parseHexLong(split[3]), split[5]));
              }
              break;
            case "O":
              if (length >= 3) {
                minidumpInfo.os = split[2];
              }
              break;
            case "R":
              if (length >= 3) {
                minidumpInfo.timestamp = HexParser.parseHexLong(split[1]);
                minidumpInfo.cpu = split[2];
              }
              break;
            case "S":
              // A three-token line adds thread words from token 2; a five-token line sets the
              // crash address from token 3; other lengths are ignored.
              if (length == 3) {
                minidumpInfo.threads.addAll(HexParser.parseWordList(split[2]));
              } else if (length == 5) {
                minidumpInfo.crashAddress = HexParser.parseHexLong(split[3]);
              }
              break;
            default:
              break;
          }
        }
        UnwindTables unwindTables = new UnwindTables(minidumpInfo.frames, minidumpInfo.os, minidumpInfo.timestamp, minidumpInfo.cpu, minidumpInfo.crashAddress, minidumpInfo.threads, minidumpInfo.modules, minidumpInfo.stackWords, minidumpInfo.regs, minidumpInfo.memoryMap);
        MessageBuilder eventMetadata = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder appDetails = AppDetails.DEFAULT_INSTANCE.newBuilder();
        try {
          // On any failure while dumping the unwind table, the raw dump text is stored instead and
          // the error is reported as its own event, so the main event still goes out.
          String unwindTableDump = TextUtils.join("\n", UnwindTableDumper.dumpUnwindTable(unwindTables));
          if (appDetails.isBuilt) {
            appDetails.copyOnWrite();
            appDetails.isBuilt = false;
          }
          AppDetails details = (AppDetails) appDetails.instance;
          details.appFlags |= 0x20;
          details.label = unwindTableDump;
        } catch (Throwable unwindTableError) {
          String rawDump = new String(dumpBytes);
          if (appDetails.isBuilt) {
            appDetails.copyOnWrite();
            appDetails.isBuilt = false;
          }
          AppDetails details = (AppDetails) appDetails.instance;
          details.appFlags |= 0x20;
          details.label = rawDump;
          logError(loggingContext, 1359, unwindTableError);
        }
        if ((Boolean) tombstoneEnabledFlag.get()) {
          try {
            // Keeps the last 12 characters of the package name: "UNKNOWN" stays whole, while
            // "com.example.myapp" becomes "xample.myapp".
            String shortName = packageName.substring(Math.max(0, packageName.length() - 12));
            StringBuilder sb = new StringBuilder()
                .append("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n")
                .append(String.format("Build fingerprint: '%s'\n", DeviceConstants.buildFingerprint))
                .append(String.format("Revision: '%s'\n", "1.0"))
                .append(String.format("ABI: '%s'\n", unwindTables.moduleName));
            // The pid is printed for both pid and tid.
            sb.append(String.format(Locale.US, "pid: %d, tid: %d, name: %s  >>> %s <<<\n", Integer.valueOf(pid), Integer.valueOf(pid), shortName, packageName))
                .append(String.format("signal %s (%s), fault addr --------\n", Long.valueOf(unwindTables.loadBase), unwindTables.buildId));
            RegisterState registerState = unwindTables.initialRegs;
            String tombstone = sb.toString();
            // Without an initial register state, the tombstone is only this header, with no
            // registers or backtrace.
            if (registerState != null) {
              List programCounters = new ArrayList();
              // With the frame-list flag, the program counter of every unwound frame is used;
              // otherwise only the initial one and the one after popping a single frame.
              if ((Boolean) useFrameListFlag.get()) {
                for (RegisterState frame : (List<RegisterState>) StackUnwinder.unwindStack(unwindTables)) {
                  programCounters.add(Long.valueOf(frame.getProgramCounter()));
                }
              } else {
                programCounters.add(Long.valueOf(registerState.getProgramCounter()));
                programCounters.add(Long.valueOf(registerState.popFrame().getProgramCounter()));
              }
              List backtrace = new ArrayList();
              // Function ranges are keyed by start address; a later range with the same start
              // replaces the earlier name.
              TreeMap functionsByStart = new TreeMap();
              for (SymbolRange range : (List<SymbolRange>) (List) unwindTables.functionRanges) {
                functionsByStart.put(range.address, range.name);
              }
              for (int i = 0; i < programCounters.size(); i++) {
                long pc = (Long) programCounters.get(i);
                // The nearest function starting at or below pc names the frame, together with the
                // offset from its start. E.g. with functions at 0x1000 and 0x2000, pc 0x1234 gives
                // offset 0x234 in the first. A pc below every start is dropped from the backtrace.
                Map.Entry floorEntry = functionsByStart.floorEntry(pc);
                if (floorEntry != null) {
                  long functionStart = (Long) floorEntry.getKey();
                  backtrace.add(new TimedLabel(pc - functionStart, (String) floorEntry.getValue()));
                }
              }
              String[][] registerNames = DeviceConstants.REGISTER_NAMES;
              int registerIndex = 0;
              // Registers are printed in four rows with names from REGISTER_NAMES, taking values
              // in order, so the register list must hold at least as many values as there are
              // names.
              for (int row = 0; row < 4; row++) {
                String[] rowNames = registerNames[row];
                sb.append("  ");
                for (int column = 0; column < rowNames.length; column++) {
                  sb.append(String.format("  %s %08x", rowNames[column], Long.valueOf(registerState.registers.get(registerIndex).longValue())));
                  registerIndex++;
                }
                sb.append("\n");
              }
              sb.append("\nbacktrace:\n");
              for (int i = 0; i < backtrace.size(); i++) {
                // The printed "pc" is the offset within the function, not the absolute address.
                sb.append(String.format(Locale.US, "    #%02d pc %08x  %s\n", Integer.valueOf(i), Long.valueOf(((TimedLabel) backtrace.get(i)).timestamp), ((TimedLabel) backtrace.get(i)).label));
              }
              tombstone = sb.toString();
            }
            if (appDetails.isBuilt) {
              appDetails.copyOnWrite();
              appDetails.isBuilt = false;
            }
            AppDetails details = (AppDetails) appDetails.instance;
            details.appFlags |= 0x80;
            details.processName = tombstone;
          } catch (Throwable tombstoneError) {
            logger.error(tombstoneError, "Failed to construct tombstone");
            logError(loggingContext, 1363, tombstoneError);
          }
        }
        // The data directory is attached only when non-empty; flushPendingDumps passes null, so it
        // is skipped there.
        if (!TextUtils.isEmpty(dataDir)) {
          if (appDetails.isBuilt) {
            appDetails.copyOnWrite();
            appDetails.isBuilt = false;
          }
          AppDetails details = (AppDetails) appDetails.instance;
          details.appFlags |= 0x100;
          details.dataDir = dataDir;
        }
        if (eventMetadata.isBuilt) {
          eventMetadata.copyOnWrite();
          eventMetadata.isBuilt = false;
        }
        WhProto$EventMetadata metadata = (WhProto$EventMetadata) eventMetadata.instance;
        AppDetails builtDetails = (AppDetails) appDetails.build();
        metadata.appDetails = builtDetails;
        metadata.bitField0 |= 2;
        logEventBuilder.eventMetadata = (WhProto$EventMetadata) eventMetadata.build();
      }
      // Reached with or without metadata, depending on the parse flag; a throw anywhere above
      // skips it.
      loggingContext.setLoggingListener(logEventBuilder.build());
    } catch (Throwable throwable) {
      logger.error(throwable, "Could not flush native logs for %s", packageName);
      logError(loggingContext, true != isDefaultType ? 913 : 1340, throwable);
    }
  }
}
