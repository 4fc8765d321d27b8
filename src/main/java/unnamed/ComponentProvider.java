/*
 * An abstract component that is its own appComponent, so code that reads appComponent gets this
 * object. It holds the app context and two flag providers. Subclasses supply the logging context,
 * the archive directory, the archive refresher and the overflow menu factory.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.File;

import javax.inject.Provider;

/**
 * The app component as the settings, archive and flag-sync entry points read it. It is its own
 * appComponent: there is one component.
 */
public abstract class ComponentProvider extends AppSupervisorComponentImpl {
  /**
   * Set as the field is initialized, so it is never null.
   */
  public final ComponentProvider appComponent = this;
  public Context applicationContext;
  public Provider archiveStorageFlag;
  public Provider playStoreSettingsFlag;

  /** The piece of the component registered for the given type (see ServiceLocator). */
  public static Object get(Class type) {
    // The lookup goes to ServiceLocator, not to this instance.
    return ServiceLocator.getService(type);
  }

  public abstract LoggingContext loggingContext();

  public abstract File archiveDirectory();

  public abstract ArchiveLock archiveRefresher();

  public abstract OverflowMenuControllerFactory getOverflowMenuControllerFactory();
}
