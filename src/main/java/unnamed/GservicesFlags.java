/*
 * Holds a single static Gservices flag.
 */
package unnamed;

import com.google.android.instantapps.common.G;

/** The Gservices flag that InstallTask reads (DebugSettings gives its value). */
public final class GservicesFlags {
  /**
   * Boolean flag under G.GPU_KEY that reads false when no value is set.
   */
  public static final GservicesFlag FLAG = GservicesFlag.booleanFlag(G.GPU_KEY, false);

  private GservicesFlags() {}
}
