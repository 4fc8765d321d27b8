/*
 * Maps a system property key and a fallback value to a resulting value.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

interface IsolatedPhenotypeFlagFactory$SystemPropertyApplier {

    Object apply(String s, Object obj);
}
