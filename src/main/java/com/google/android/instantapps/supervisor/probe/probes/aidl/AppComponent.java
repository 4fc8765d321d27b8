package com.google.android.instantapps.supervisor.probe.probes.aidl;

/**
 * Dagger component that injects the scraper.
 */
public interface AppComponent {
    void inject(AidlScraper scraper);
}
