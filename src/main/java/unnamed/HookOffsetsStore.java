package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;

/**
 * Locates the hook offsets file under a base directory.
 */
public final class HookOffsetsStore {

  public static final Logger logger = new Logger("HookOffsets");
  private final File baseDir;
  private final int abiKey;
  public final SafePhenotypeFlag flag;

  @InjectedConstructor
  public HookOffsetsStore(File baseDir, int abiKey, SafePhenotypeFlag flag) {
    this.baseDir = baseDir;
    this.abiKey = abiKey;
    this.flag = flag;
  }

  /**
   * Returns the hook_offsets file for the ABI key, or null if its directory can't be created.
   */
  public final File getHookOffsetsFile() {
    // Offsets live under baseDir/hook_offsets, with the file name derived from abiKey by
    // HookOffsetsFiles.
    File baseDir = new File(this.baseDir, "hook_offsets");
    // exists() is checked first because mkdirs() returns false for an existing directory.
    if (baseDir.exists() || baseDir.mkdirs()) {
      File file = new File(baseDir, HookOffsetsFiles.hookOffsetsFileName(abiKey));
      file.getAbsoluteFile();
      return file;
    }
    logger.warn("couldn't create hook_offsets dir %s", baseDir.getAbsolutePath());
    return null;
  }
}
