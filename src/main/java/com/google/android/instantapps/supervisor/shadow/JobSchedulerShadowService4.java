/*
 * Subclass whose constructor passes the fixed number 4 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService4 extends ShadowService {

  public JobSchedulerShadowService4() {
    super(4);
  }
}
