/*
 * A static lookup that reads the AtomLoadDefaults singleton.
 */
package unnamed;

/** The atom load setting that PackageDataManager.onAtomLoaded is given. */
public final class AtomLoadOptions {
  private AtomLoadOptions() {}

  /** Whether loaded apps run hardware accelerated, from the setting in force. */
  public static boolean current() {
    // Always true, because AtomLoadDefaults never answers otherwise.
    return AtomLoadDefaults.INSTANCE.isHardwareAccelerated();
  }
}
