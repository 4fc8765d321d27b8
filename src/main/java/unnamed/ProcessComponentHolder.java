/*
 * Extends the supervisor's Dagger component interface with one accessor, which the implementing
 * component supplies.
 */
package unnamed;

import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;

/**
 * Adds to the supervisor component a getter for the process component factory.
 */
public interface ProcessComponentHolder extends IsoSupervisorComponent {
  ComponentFactory getProcessComponent();
}
