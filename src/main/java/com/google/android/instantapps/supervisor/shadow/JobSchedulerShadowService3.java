/*
 * Subclass whose constructor passes the fixed number 3 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService3 extends ShadowService {

  public JobSchedulerShadowService3() {
    super(3);
  }
}
