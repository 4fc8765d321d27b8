// Stand-in for Play services' com.google.android.gms.phenotype.PhenotypeFlag: holds the context
// that flags are read with.
package com.google.android.gms.phenotype;

import android.content.Context;

public final class PhenotypeFlag {
    private static Context context;

    private PhenotypeFlag() {
    }

    public static synchronized void init(Context appContext) {
        if (context == null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
    }

    static synchronized Context getContext() {
        return context;
    }

    /** A value read for a flag (ConfigurationContentLoader reads a Gservices setting with it). */
    interface Reader<V> {
        V read();
    }

    /** Runs the read and gives its value. */
    static <V> V zza(Reader<V> reader) {
        return reader.read();
    }
}
