package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity12 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 12 is the number shown in the onResume error.
   */
  public ShadowActivity12() {
    super(12);
  }
}
