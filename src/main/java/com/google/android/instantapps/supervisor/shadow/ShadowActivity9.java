package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity9 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 9 is the number shown in the onResume error.
   */
  public ShadowActivity9() {
    super(9);
  }
}
