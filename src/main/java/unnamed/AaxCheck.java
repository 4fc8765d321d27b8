/*
 * Reports the device as unsupported exactly when DeviceCheck.isBlocked returns true.
 */
package unnamed;

/** Whether the device is one the supervisor does not run on (DeviceCheck's rule). */
public final class AaxCheck {
  private AaxCheck() {}

  public static boolean isUnsupported() {
    return DeviceCheck.isBlocked();
  }
}
