package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity27 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 27 is the number shown in the onResume error.
   */
  public ShadowActivity27() {
    super(27);
  }
}
