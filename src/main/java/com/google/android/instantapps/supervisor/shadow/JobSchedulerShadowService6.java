/*
 * Subclass whose constructor passes the fixed number 6 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService6 extends ShadowService {

  public JobSchedulerShadowService6() {
    super(6);
  }
}
