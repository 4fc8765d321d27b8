/*
 * Read-only access to one flag's current value of type T through get().
 */
package com.google.android.instantapps.common.phenotype;

public interface SafePhenotypeFlag<T> {
    T get();
}
