/*
 * Subclass whose constructor passes the fixed number 7 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService7 extends ShadowService {

  public JobSchedulerShadowService7() {
    super(7);
  }
}
