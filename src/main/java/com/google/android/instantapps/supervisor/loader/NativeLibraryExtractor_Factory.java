package com.google.android.instantapps.supervisor.loader;

import dagger.internal.Factory;

public final class NativeLibraryExtractor_Factory implements Factory<NativeLibraryExtractor> {
    private static final NativeLibraryExtractor_Factory INSTANCE = new NativeLibraryExtractor_Factory();

    public NativeLibraryExtractor get() {
        return new NativeLibraryExtractor();
    }

    public static Factory<NativeLibraryExtractor> create() {
        return INSTANCE;
    }
}
