package unnamed;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import java.util.concurrent.atomic.AtomicReference;

// Holds the CrashRedirector (if available) so that it can be accessed from
// the crash handler.
public final class CrashRedirectState {
  /**
   * Starts empty. A redirect happens only if it holds a redirector and redirect-on-crash is
   * enabled in debugPreferences.
   */
  public final AtomicReference redirector = new AtomicReference();
  public final DebugPreferences debugPreferences;

  @InjectConstructor
  public CrashRedirectState(DebugPreferences debugPreferences) {
    this.debugPreferences = debugPreferences;
  }
}
