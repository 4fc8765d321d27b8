/*
 * Holds the single shared ShadowClassUtility_Factory, created when this holder class is first
 * used.
 */
package com.google.android.instantapps.supervisor.shadow;

final class ShadowClassUtility_Factory$InstanceHolder {
  static final ShadowClassUtility_Factory INSTANCE = new ShadowClassUtility_Factory();

  private ShadowClassUtility_Factory$InstanceHolder() {
  }
}
