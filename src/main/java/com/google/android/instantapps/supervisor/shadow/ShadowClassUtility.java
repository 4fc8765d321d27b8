package com.google.android.instantapps.supervisor.shadow;

import android.support.v4.util.Pools;

import java.util.List;

import unnamed.Injectable;
import unnamed.SizedPool;

/**
 * Utility class that builds pools of the available shadow service classes.
 */
public class ShadowClassUtility {

  @Injectable
  public ShadowClassUtility() {
  }

  /**
   * Builds a pool holding every JobScheduler shadow service class.
   */
  public Pools.Pool createJobSchedulerShadowServicePool() {
    // Each call builds a new pool, sized to the class count so every class fits.
    List<? extends Class> services = ShadowClasses.getJobSchedulerShadowServices();
    Pools.Pool pool = new SizedPool(services.size());
    for (Class clazz : services) {
      pool.release(clazz);
    }
    return pool;
  }

  /**
   * Builds a pool holding every shadow service class.
   */
  public Pools.Pool createShadowServicePool() {
    // Each call builds a new pool, sized to the class count so every class fits.
    List<? extends Class> services = ShadowClasses.getShadowServices();
    Pools.Pool pool = new SizedPool(services.size());
    for (Class clazz : services) {
      pool.release(clazz);
    }
    return pool;
  }
}
