package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity14 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 14 is the number shown in the onResume error.
   */
  public ShadowActivity14() {
    super(14);
  }
}
