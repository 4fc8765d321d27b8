package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity26 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 26 is the number shown in the onResume error.
   */
  public ShadowActivity26() {
    super(26);
  }
}
