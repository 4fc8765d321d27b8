/*
 * A stateless singleton setting that always answers true.
 */
package unnamed;

/** The atom load setting in force: activities hardware accelerated, as Android's own default. */
public final class AtomLoadDefaults implements AtomLoadSetting {
  /**
   * The private constructor keeps this the only instance.
   */
  public static final AtomLoadSetting INSTANCE = new AtomLoadDefaults();

  private AtomLoadDefaults() {}

  @Override
  public final boolean isHardwareAccelerated() {
    return true;
  }
}
