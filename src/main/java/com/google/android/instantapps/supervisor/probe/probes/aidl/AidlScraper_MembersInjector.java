/*
 * Sets an AidlScraper's query field through a static helper; injectMembers does nothing, so only
 * injectAllPropertiesQuery ever assigns the field.
 */
package com.google.android.instantapps.supervisor.probe.probes.aidl;

import com.google.android.instantapps.compat.queries.AllPropertiesQuery;

import dagger.MembersInjector;

public final class AidlScraper_MembersInjector implements MembersInjector<AidlScraper> {

  @Override
  public void injectMembers(AidlScraper instance) {
    // Members are injected through the static inject methods.
  }
	public static void injectAllPropertiesQuery(AidlScraper instance, AllPropertiesQuery allPropertiesQuery) {
		instance.allPropertiesQuery = allPropertiesQuery;
	}
}
