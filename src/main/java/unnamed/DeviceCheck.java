package unnamed;

import android.os.Build;

/** Checks of the device and its platform release, asked by several parts before they act. */
public final class DeviceCheck {

  private DeviceCheck() {}

  /** WebView.getCurrentWebViewPackage() exists from API 26 (O) on. */
  public static boolean usesCurrentWebViewPackage() {
    return Build.VERSION.SDK_INT >= 26;
  }
}
