/*
 * Launch step 12 that prunes the hook_offsets directory under dataDir down to the file named for
 * the current versionCode. When the directory is absent or cannot be listed, or the current file
 * is missing, it may force the SyscallService into being through the Lazy. Each deletion outcome
 * is recorded as a flag on the context's LoggingContext.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.syscall.SyscallService;

import dagger.Lazy;

import java.io.File;
import java.util.Objects;

// Deletes every hook offsets file except the one for the current version code, and
// creates a SyscallService (when the flags allow it) if that file does not exist yet.
public final class HookOffsetsCleanupStep extends AppLaunchTask {
  private static final Logger logger = new Logger("ManageHookOffsetsStep");
  private final Lazy syscallServiceLazy;
  private final int versionCode;
  private final SafePhenotypeFlag syscallEnabledFlag;
  private final File dataDir;
  private final SafePhenotypeFlag syscallDebugFlag;

  /**
   * Both flags must read true; the enabled flag alone does nothing. Calling get on the Lazy is
   * what creates the service.
   */
  private final void maybeCreateSyscallService(TaskContext context) {
    if (!((Boolean) syscallEnabledFlag.get()).booleanValue()) {
      return;
    }

    if (((Boolean) syscallDebugFlag.get()).booleanValue()) {
      context.loggingContext.setFlag(2709);
      SyscallService syscallService = (SyscallService) syscallServiceLazy.get();
      logger.info("Created SyscallService : %s", syscallService);
    }
  }

  @Override
  public final void runTask(TaskContext context) {
    File hookOffsetsDir = new File(dataDir, "hook_offsets");
    // listFiles returns null when the path is not a directory or cannot be read, so nothing is
    // pruned in that case.
    if (!hookOffsetsDir.exists() || hookOffsetsDir.listFiles() == null) {
      maybeCreateSyscallService(context);
      return;
    }
    String hookOffsetsFileName = HookOffsetsFiles.hookOffsetsFileName(versionCode);
    // A missing current file does not stop pruning; the other files are still removed below.
    if (!new File(hookOffsetsDir, hookOffsetsFileName).exists()) {
      maybeCreateSyscallService(context);
    }
    LoggingContext loggingContext = context.loggingContext;
    File[] children = hookOffsetsDir.listFiles();
    // The directory is listed a second time here, and a null result now throws
    // NullPointerException.
    Objects.requireNonNull(children);
    int i = 0;
    while (i < children.length) {
      File child = children[i];
      i++;
      // Only the file whose name matches the current version is kept; e.g. with the current file
      // and two old ones present, two deletions are tried.
      if (!hookOffsetsFileName.equals(child.getName())) {
        child.getName();
        if (child.delete()) {
          child.getName();
          loggingContext.setFlag(2707);
        } else {
          logger.warn("Unable to delete old hook offsets file : %s ", child.getName());
          loggingContext.setFlag(2708);
        }
      }
    }
  }

  @InjectConstructor
  public HookOffsetsCleanupStep(int versionCode, File dataDir, Lazy syscallServiceLazy, SafePhenotypeFlag syscallEnabledFlag, SafePhenotypeFlag syscallDebugFlag) {
    this.versionCode = versionCode;
    this.dataDir = dataDir;
    this.syscallServiceLazy = syscallServiceLazy;
    this.syscallEnabledFlag = syscallEnabledFlag;
    this.syscallDebugFlag = syscallDebugFlag;
  }

  @Override
  protected final int getTaskId() {
    return 12;
  }
}
