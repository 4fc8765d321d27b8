/*
 * Compares the platform API level against fixed thresholds on every call. isDisabled and
 * shouldSkip both delegate to isBlocked, so all three always agree.
 */
package unnamed;

import android.os.Build;

/** Checks of the device and its platform release, asked by several parts before they act. */
public final class DeviceCheck {

  private DeviceCheck() {}

  /** WebView.getCurrentWebViewPackage() exists from API 26 (O) on. */
  public static boolean usesCurrentWebViewPackage() {
    return Build.VERSION.SDK_INT >= 26;
  }

  /**
   * The supervisor does not run below Lollipop (API 21): hygiene is not started there
   * (HygieneService), so a launch falls back to the browser, and flag syncs and hygiene are skipped.
   */
  public static boolean isBlocked() {
    // Strictly below 21: a device on API 20 is blocked, and one on API 21 is not.
    return Build.VERSION.SDK_INT < 21;
  }

  /** Flag syncs are not started on a blocked device. */
  public static boolean isDisabled() {
    return isBlocked();
  }

  /** Hygiene is neither run nor scheduled on a blocked device. */
  public static boolean shouldSkip() {
    return isBlocked();
  }
}
