/*
 * Creates typed flags from a key and a default value, with one createFlag overload per default
 * type, so the default's static type decides the flag's value type. The with- methods each return
 * a factory carrying an extra prefix or system property. Callers chain these before createFlag.
 */
package com.google.android.instantapps.common.phenotype;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

public interface SafePhenotypeFlagFactory {
    SafePhenotypeFlag<Double> createFlag(String name, double defaultValue);

    SafePhenotypeFlag<Integer> createFlag(String name, int defaultValue);

    SafePhenotypeFlag<Long> createFlag(String name, long defaultValue);

    SafePhenotypeFlag createFlag(String name, Object defaultValue, PhenotypeFlag$BytesConverter bytesConverter);

    SafePhenotypeFlag<String> createFlag(String name, String defaultValue);

    SafePhenotypeFlag<Boolean> createFlag(String name, boolean defaultValue);

    SafePhenotypeFlag createFlag(String name, byte[] defaultValue);

    SafePhenotypeFlag createFlag(String name, Integer[] defaultValues);

    /**
     * A single String argument binds to the String overload instead of this one, so a one-entry
     * list default needs an explicit array.
     */
    SafePhenotypeFlag createFlag(String name, String... defaultValues);

    SafePhenotypeFlagFactory withGservicePrefix(String prefix);

    SafePhenotypeFlagFactory withPhenotypePrefix(String prefix);

    SafePhenotypeFlagFactory withSystemProperty(String property);

    SafePhenotypeFlagFactory withSystemPropertyOnDebugBuildsOnly(String property);
}
