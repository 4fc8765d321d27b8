/*
 * Builds the cached .jar path for an assembly config. The path has three parts: the atom's cache
 * directory, a subdirectory taken from the version code and stage plus the compression mode the
 * injected helper reports for the atom, and a file name encoded from the config's atom name.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;

import java.io.File;
import java.util.Locale;

public final class ApkFileCacheManager {

  public static final Logger logger = new Logger("ApkFileCacheManager");

  public final Context context;
  private final ApkRewriteHelper versionTable;

  public final File getCacheFile(AssemblyConfig config) {
    String atomId = config.atomId;
    int versionCode = config.versionCode;
    int stage = config.stage;
    String nativeLibraryAbi = config.atomName;

    int compressionMode = versionTable.compressionModeFor(atomId);
    // Stage 0 with compression mode 1 uses just the version code as the subdirectory. Any other
    // pair nests three levels, so version 12, stage 2, mode 0 gives 12/2/0.
    File parentDir = (stage == 0 && compressionMode == 1)
        ? new File(
            AppDirectories.getAtomCacheFile(context, atomId), Integer.toString(versionCode))
        : new File(
            AppDirectories.getAtomCacheFile(context, atomId),
            String.format(Locale.US, "%s/%s/%s", versionCode, stage, compressionMode));
    return new File(
        parentDir, String.valueOf(AtomNameEncoder.toAtomName(nativeLibraryAbi)).concat(".jar"));
  }

  @Injected
  public ApkFileCacheManager(Context context, ApkRewriteHelper versionTable) {
    this.context = context;
    this.versionTable = versionTable;
  }
}
