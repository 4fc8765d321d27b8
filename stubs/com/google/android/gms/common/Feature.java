// Stand-in for Play services' com.google.android.gms.common.Feature: a named feature of a Play
// services API.
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name) {
        this(name, -1L);
    }

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return name + ":" + version;
    }
}
