/*
 * Stores a Configuration and an int sequence that callers set separately, starting as null and 0;
 * each accessor locks the instance, but reading both values takes two separate locked calls.
 */
package com.google.android.instantapps.supervisor.common;

import android.content.res.Configuration;

import unnamed.Inject;

public class ConfigurationState {
    private int sequence;
    private Configuration configuration;

    @Inject
    public ConfigurationState() {
    }

    public final synchronized int getSequence() {
        return this.sequence;
    }

    public final synchronized Configuration getConfiguration() {
        return this.configuration;
    }

    public final synchronized void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public final synchronized void setSequence(int i) {
        this.sequence = i;
    }
}
