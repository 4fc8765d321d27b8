/*
 * Subclass whose constructor passes the fixed number 10 to the ShadowService constructor.
 */
package com.google.android.instantapps.supervisor.shadow;

/**
 * A numbered ShadowService subclass.
 */
public class JobSchedulerShadowService10 extends ShadowService {

  public JobSchedulerShadowService10() {
    super(10);
  }
}
