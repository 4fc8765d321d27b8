// Stand-in for Play services' com.google.android.gms.phenotype.Configurations: a snapshot of flag
// values for a package, with the token that commits it.
package com.google.android.gms.phenotype;

import java.util.Arrays;

public final class Configurations {
    public final String snapshotToken;
    public final String serverToken;
    public final Flag[] flags;
    /** Whether the flags only change the stored ones rather than replace them all. */
    public final boolean isDelta;

    public Configurations(String snapshotToken, String serverToken, Flag[] flags, boolean isDelta) {
        this.snapshotToken = snapshotToken;
        this.serverToken = serverToken;
        this.flags = flags;
        this.isDelta = isDelta;
    }

    @Override
    public String toString() {
        return "Configurations{snapshotToken=" + snapshotToken + ", serverToken=" + serverToken
                + ", isDelta=" + isDelta + ", flags=" + Arrays.toString(flags) + "}";
    }
}
