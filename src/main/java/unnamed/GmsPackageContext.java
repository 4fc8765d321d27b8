/*
 * Opens a Context for the Play services package at construction and keeps it with an injected
 * flag, plus a device protected storage context on newer API levels. A missing package makes
 * construction fail, so no instance exists without a package context. A static helper collects
 * existing app directories into a list.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public final class GmsPackageContext
{
  public final SafePhenotypeFlag flag;
  public final Context gmsContext;
  /**
   * Null on API level 23 and below, so readers must check it before use.
   */
  public final Context deviceStorageContext;
  
  @Inject
  public GmsPackageContext(Context paramContext, SafePhenotypeFlag paramSafePhenotypeFlag)
  {
    this.flag = paramSafePhenotypeFlag;
    try
    {
      this.gmsContext = paramContext.createPackageContext("com.google.android.gms", 0);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      throw new RuntimeException("Unable to create package context of Google Play Services. Google Play services is either missing or out of date.", localNameNotFoundException);
    }
    // Device protected storage exists only above API level 23.
    this.deviceStorageContext = Build.VERSION.SDK_INT > 23 ? this.gmsContext.createDeviceProtectedStorageContext() : null;
  }
  
  /**
   * Adds the directory to the list only when getDir returned a non-null File that exists;
   * otherwise the list is left unchanged.
   */
  public static void addExistingDirectory(String paramString, Context paramContext, List paramList)
  {
    File localFile = paramContext.getDir(paramString, 0);
    if ((localFile != null) && (localFile.exists())) {
      paramList.add(localFile);
    }
  }
}
