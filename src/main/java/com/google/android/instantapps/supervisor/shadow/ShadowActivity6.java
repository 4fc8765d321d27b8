package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity6 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 6 is the number shown in the onResume error.
   */
  public ShadowActivity6() {
    super(6);
  }
}
