// Stand-in for com.google.android.libraries.phenotype.client.PhenotypeFlag.BytesConverter, under
// the flat name PhenotypeFlag$BytesConverter that callers import: turns a flag's bytes into its
// value (minified method a = fromBytes).
package com.google.android.libraries.phenotype.client;

import java.io.IOException;

public interface PhenotypeFlag$BytesConverter {
    Object a(byte[] bytes) throws IOException;
}
