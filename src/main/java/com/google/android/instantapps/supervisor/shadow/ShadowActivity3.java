package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity3 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 3 is the number shown in the onResume error.
   */
  public ShadowActivity3() {
    super(3);
  }
}
