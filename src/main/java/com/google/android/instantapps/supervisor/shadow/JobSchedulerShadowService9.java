/*
 * Subclass whose constructor passes the fixed number 9 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService9 extends ShadowService {

  public JobSchedulerShadowService9() {
    super(9);
  }
}
