package com.google.android.instantapps.supervisor.probe.probes.aidl;

import com.google.android.instantapps.compat.DeviceQueryModule;
import com.google.android.instantapps.compat.output.SortedJsonWriter;
import com.google.android.instantapps.compat.queries.AllPropertiesQuery;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Collects all device properties and renders them as sorted JSON.
 */
public class AidlScraper {
    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    @Inject
    AllPropertiesQuery allPropertiesQuery;

    /**
     * Private so instances come only from newInstance, which always injects the query.
     */
    private AidlScraper() { }

    /**
     * Each call builds a fresh component, so scrapers never share a query or executor.
     */
    public static AidlScraper newInstance() {
        AidlScraper scraper = new AidlScraper();

        // Inject the scraper
        DaggerAppComponent.builder()
                .deviceQueryModule(new DeviceQueryModule())
                .build()
                .inject(scraper);

        // Check that the query was injected
        Preconditions.checkNotNull(scraper.allPropertiesQuery);

        return scraper;
    }

    /**
     * Scrape the AIDL and return sorted JSON as a string.
     */
    public String runAidlScrape() throws Exception {
        // Get all data as JSON
        JSONObject rawJson = allPropertiesQuery.execute().asJSON();

        return SortedJsonWriter.getSortedJson(rawJson, false);
    }
}
