package com.google.android.instantapps.supervisor.probe;

import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;

/**
 * Dagger module used to define bindings related to Instant Apps probes.
 */
public class ProbesModule {
    /**
     * Obtained through newInstance rather than a constructor, and called on every factory get.
     */
    public AidlScraper providesAidlScraper() {
        return AidlScraper.newInstance();
    }

    /**
     * Returns a new runner on every call; nothing here keeps or reuses one.
     */
    public SmokeTestRunner providesSmokeTestRunner() {
        return new SmokeTestRunner();
    }
}
