/*
 * Each Value pairs a key with a default and reads the setting anew on every get, picking the typed
 * Gservices getter from the default's runtime class; nothing is cached.
 */
package com.google.android.instantapps.common;

import com.google.android.gsf.Gservices;
import com.google.android.play.utils.config.GservicesValue;

/**
 * Settings read from Gservices (backend address and scopes). A value falls back to its default
 * while Gservices has not been initialized or holds no value for its key.
 */
public final class G {
    /** The Gservices key of enableGpu. */
    public static final String GPU_KEY = "instantapps:enable_gpu";

    public static final Value<String> backendHost =
            new Value<>("instantapps:backend_host", "playatoms-pa.googleapis.com");
    public static final Value<Integer> backendPort = new Value<>("instantapps:backend_port", 443);
    public static final Value<String> oauthScopes =
            new Value<>("instantapps:oauth_scopes", "https://www.googleapis.com/auth/googleplay");
    /** Whether an instant app's package is set up as hardware accelerated. */
    public static final Value<Boolean> enableGpu = new Value<>(GPU_KEY, false);
    /** Samples kept per Clearcut counter; below 2 the counters log nothing (ClearcutCounters). */
    public static final Value<Integer> maxSamplesPerCounter =
            new Value<>("com.google.android.instantapps.supervisor.maxSamplesPerCounter", 10);

    /**
     * Only static settings live here, so no instance is made.
     */
    private G() {
    }

    /** One Gservices setting with its default. */
    public static final class Value<T> {
        private final String key;
        /**
         * Also picks the getter in get, so it must be a Boolean, Integer or String.
         */
        private final T defaultValue;

        public Value(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // With no resolver, maxSamplesPerCounter.get() returns 10 and enableGpu.get() returns
            // false.
            if (GservicesValue.getResolver() == null) {
                return defaultValue;
            }
            // Dispatch is on the default's class, not on T; a default of any other type reaches
            // the String cast below and throws ClassCastException, while a null default goes to
            // getString.
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(
                        Gservices.getBoolean(GservicesValue.getResolver(), key, (Boolean) defaultValue));
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(
                        Gservices.getInt(GservicesValue.getResolver(), key, (Integer) defaultValue));
            }
            return (T) Gservices.getString(GservicesValue.getResolver(), key, (String) defaultValue);
        }
    }
}
