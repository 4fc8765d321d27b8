/*
 * Has no fields and no behavior, so any instance can stand in for any other.
 */
package unnamed;

/**
 * Injected into UrlHandler with each launch; UrlHandler calls nothing on it, so it holds no state.
 */
public final class LaunchMonitor {
  @Inject
  public LaunchMonitor() {}
}
