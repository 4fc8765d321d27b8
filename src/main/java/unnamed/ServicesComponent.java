/*
 * Adds one public, mutable Provider field, which this class never assigns.
 */
package unnamed;

import javax.inject.Provider;

/** The app component as the loading fragments' base classes read it. */
public abstract class ServicesComponent extends AppSupervisorComponent {
  public Provider loadingConfigsProvider;
}
