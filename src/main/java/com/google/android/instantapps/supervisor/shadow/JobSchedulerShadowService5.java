/*
 * Subclass whose constructor passes the fixed number 5 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService5 extends ShadowService {

  public JobSchedulerShadowService5() {
    super(5);
  }
}
