/*
 * Accepts files whose name starts with the archive prefix for the request's package but differs
 * from the exact archive name for the request's spec. This selects other archives of the same
 * package and keeps the current one.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ArchiveFileFilter implements FileFilter {
  public final DownloadKey request;

  @Override
  public final boolean accept(File pathname) {
    DownloadKey downloadKey = this.request;
    String pathName = pathname.getName();
    ApkSpec apkSpec = downloadKey.apkSpec;
    if (apkSpec == null) {
      apkSpec = ApkSpec.defaultInstance;
    }
    // A null apkSpec is replaced by the default instance, so the prefix and name then come from
    // the default package.
    if (pathName.startsWith(ApkSourceFactory.archiveFilePrefix(apkSpec.packageName))) {
      String pathName2 = pathname.getName();
      ApkSpec apkSpec2 = downloadKey.apkSpec;
      if (apkSpec2 == null) {
        apkSpec2 = ApkSpec.defaultInstance;
      }
      if (!pathName2.equals(ApkSourceFactory.archiveFileName(apkSpec2))) {
        return true;
      }
    }
    return false;
  }

  public ArchiveFileFilter(DownloadKey request) {
    this.request = request;
  }
}
