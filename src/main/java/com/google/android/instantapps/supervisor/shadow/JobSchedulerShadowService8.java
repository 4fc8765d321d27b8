/*
 * Subclass whose constructor passes the fixed number 8 to ShadowService.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService8 extends ShadowService {

  public JobSchedulerShadowService8() {
    super(8);
  }
}
