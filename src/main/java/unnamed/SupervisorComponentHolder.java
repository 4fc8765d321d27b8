/*
 * Keeps one AppSupervisorComponent per process in a static field. setComponent fills it and
 * getComponent reads it, and both hold the class lock, so a reader sees the latest value set.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.util.Preconditions;

/**
 * Hands the supervisor component to the entry points. SupervisorState builds it once per process, at
 * the process start (SupervisorApplication.onCreate, before any activity, service or receiver runs),
 * and sets it here. Readers take the class lock.
 */
public class SupervisorComponentHolder {
  public static AppSupervisorComponent component;

  /** The component of this process; fails if the process start has not built it. */
  public static synchronized AppSupervisorComponent getComponent(Context context) {
    // The context argument plays no part in the lookup. A call made before setComponent, or after
    // a null was set, fails here instead of returning null.
    return Preconditions.checkNotNull(component);
  }

  /**
   * Replaces any component set before; the next getComponent returns this one.
   */
  public static synchronized void setComponent(AppSupervisorComponent supervisorComponent) {
    component = supervisorComponent;
  }
}
