/*
 * Mutable holder that collects an AppInfo and an AppMetadata before an AppData is made.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;

public final class AppDataBuilder {
  public AppInfo appInfo;

  public AppMetadata appMetadata;
}
