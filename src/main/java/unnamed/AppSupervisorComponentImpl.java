/*
 * Extends AppComponentImpl with three raw providers for the animated loading screen, which the
 * built component assigns.
 */
package unnamed;

import javax.inject.Provider;

/** The app component with the bindings of the animated loading screen. */
public abstract class AppSupervisorComponentImpl extends AppComponentImpl {
  public Provider enabledFlagProvider;
  public Provider noArgInjectableProvider;
  public Provider timingFlagProvider;
}
