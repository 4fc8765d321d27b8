/*
 * Builds archive file names from an ApkSpec; create, fromApkSpec and archiveIdOf all give the same
 * name as archiveFileName.
 */
package unnamed;

/**
 * Names the archive of an APK: an archive's id is its file name in the archive directory,
 * "<package>_<source id>_<version>", so the archives of one package share the prefix
 * "<package>_".
 */
public final class ApkSourceFactory {
  private ApkSourceFactory() {}

  public static String archiveFilePrefix(String packageName) {
    return packageName + "_";
  }

  public static String archiveFileName(ApkSpec apkSpec) {
    // Package "pkg", source "src" and version 7, for example, give "pkg_src_7"; versionCode is not
    // part of the name.
    return archiveFilePrefix(apkSpec.packageName) + apkSpec.sourceId + "_" + apkSpec.version;
  }

  /** The archive id of the spec. */
  public static String create(ApkSpec apkSpec) {
    return archiveFileName(apkSpec);
  }

  public static String fromApkSpec(ApkSpec apkSpec) {
    return archiveFileName(apkSpec);
  }

  public static String archiveIdOf(ApkSpec apkSpec) {
    return archiveFileName(apkSpec);
  }
}
