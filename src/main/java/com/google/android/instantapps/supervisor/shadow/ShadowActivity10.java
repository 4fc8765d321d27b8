package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity10 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 10 is the number shown in the onResume error.
   */
  public ShadowActivity10() {
    super(10);
  }
}
