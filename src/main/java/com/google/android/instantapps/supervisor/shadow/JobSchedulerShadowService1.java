/*
 * Subclass whose constructor passes the fixed number 1 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService1 extends ShadowService {

  public JobSchedulerShadowService1() {
    super(1);
  }
}
