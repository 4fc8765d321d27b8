package unnamed;

/** How loaded atoms are set up for their first launch. */
public interface AtomLoadSetting {
  /** Whether the app's activities run hardware accelerated. */
  boolean isHardwareAccelerated();
}
