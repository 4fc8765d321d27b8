package unnamed;

/**
 * This class has no state; its empty constructor does no setup.
 */
final class SplitInstallModule implements SplitInstallBindings {
  public SplitInstallModule() {}
}
