/*
 * Field setter for HygieneSchedulingHelper's network manager provider; injectMembers does nothing,
 * so only the static method changes the field.
 */
package com.google.android.instantapps.supervisor.hygiene;

import dagger.MembersInjector;

public final class HygieneSchedulingHelper_MembersInjector implements MembersInjector<HygieneSchedulingHelper> {
  @Override
  public void injectMembers(HygieneSchedulingHelper instance) {  
    // Members are injected through the static inject methods.
  }

  public static void injectNetworkManagerProvider(HygieneSchedulingHelper instance, GcmNetworkManagerProvider networkManagerProvider) {
    // Overwrites the value set by the constructor.
    instance.networkManagerProvider = networkManagerProvider;
  }
}
