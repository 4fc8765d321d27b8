/*
 * Subclass whose constructor passes the fixed number 2 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService2 extends ShadowService {

  public JobSchedulerShadowService2() {
    super(2);
  }
}
