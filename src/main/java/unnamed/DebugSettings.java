/*
 * Reads the enableGpu flag afresh on every call; no value is cached.
 */
package unnamed;

import com.google.android.instantapps.common.G;

/** Whether installed splits set up the app as hardware accelerated (G.enableGpu). */
public final class DebugSettings {
  private DebugSettings() {}

  public static boolean isEnabled() {
    return G.enableGpu.get();
  }
}
