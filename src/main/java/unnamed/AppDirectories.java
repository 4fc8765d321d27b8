/*
 * Builds File paths under the app's internal files directory for several storage areas: atom
 * cache, external, hosted, native libraries and supervisor files. Each directory method joins a
 * fixed subdirectory name onto the base, and the matching file method resolves a child name inside
 * that directory. Only path objects are built; nothing here creates, checks or deletes anything on
 * disk.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class AppDirectories
{
  public static File getAtomCacheDir(Context paramContext)
  {
    return new File(paramContext.getFilesDir(), "atom-cache");
  }
  
  public static File getAtomCacheFile(Context paramContext, String paramString)
  {
    return new File(getAtomCacheDir(paramContext), paramString);
  }
  
  /**
   * Takes a base path string instead of a Context, so getExternalFileAt can place the external
   * area under any root, while getExternalFile passes the absolute files directory.
   */
  public static File getExternalDir(String paramString)
  {
    return new File(paramString, "external");
  }
  
  public static File getExternalFile(Context paramContext, String paramString)
  {
    return getExternalFileAt(paramContext.getFilesDir().getAbsolutePath(), paramString);
  }
  
  public static File getExternalFileAt(String paramString1, String paramString2)
  {
    return new File(getExternalDir(paramString1), paramString2);
  }
  
  public static File getHostedDir(Context paramContext)
  {
    return new File(paramContext.getFilesDir(), "hosted");
  }
  
  public static File getHostedFile(Context paramContext, String paramString)
  {
    return new File(getHostedDir(paramContext), paramString);
  }
  
  public static File getNativeLibDir(Context paramContext)
  {
    return new File(paramContext.getFilesDir(), "native-lib");
  }
  
  public static File getNativeLibSubdir(Context paramContext, String paramString)
  {
    return new File(getNativeLibDir(paramContext), paramString);
  }
  
  /**
   * Nests the version number one level below the named library subdirectory; for name "foo" and
   * version 3 the result is filesDir/native-lib/foo/3.
   */
  public static File getNativeLibVersionFile(Context paramContext, String paramString, int paramInt)
  {
    return new File(getNativeLibSubdir(paramContext, paramString), Integer.toString(paramInt));
  }
  
  public static File getSupervisorDir(Context paramContext)
  {
    return new File(paramContext.getFilesDir(), "internal-supervisor");
  }
  
  public static File getSupervisorFile(Context paramContext, String paramString)
  {
    return new File(getSupervisorDir(paramContext), paramString);
  }
}
