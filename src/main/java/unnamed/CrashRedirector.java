package unnamed;

// Redirects the user; used by the crash handler when the supervisor crashes.
public interface CrashRedirector {
  /**
   * The crash handler takes the stored instance out with getAndSet(null), so each stored instance
   * is used at most once.
   */
  void redirect();
}
