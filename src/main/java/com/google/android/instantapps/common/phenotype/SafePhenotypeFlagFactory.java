package com.google.android.instantapps.common.phenotype;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

/**
 * Creates flags from a name and a default value. The with methods return a factory whose flags
 * also take the given prefix or system property.
 */
public interface SafePhenotypeFlagFactory {
    SafePhenotypeFlag<Double> createFlag(String str, double d);

    SafePhenotypeFlag<Integer> createFlag(String str, int i);

    SafePhenotypeFlag<Long> createFlag(String str, long j);

    SafePhenotypeFlag createFlag(String str, Object obj, PhenotypeFlag$BytesConverter bytesConverter);

    SafePhenotypeFlag<String> createFlag(String str, String str2);

    SafePhenotypeFlag<Boolean> createFlag(String str, boolean z);

    SafePhenotypeFlag createFlag(String str, byte[] bArr);

    SafePhenotypeFlag createFlag(String str, Integer[] numArr);

    SafePhenotypeFlag createFlag(String str, String... strArr);

    SafePhenotypeFlagFactory withGservicePrefix(String str);

    SafePhenotypeFlagFactory withPhenotypePrefix(String str);

    SafePhenotypeFlagFactory withSystemProperty(String str);

    /**
     * Like withSystemProperty, but the property applies only on debug builds.
     */
    SafePhenotypeFlagFactory withSystemPropertyOnDebugBuildsOnly(String str);
}
