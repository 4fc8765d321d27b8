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
}
