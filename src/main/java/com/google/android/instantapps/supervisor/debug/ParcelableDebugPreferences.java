/*
 * Holds a snapshot of debug preference values in a key-to-value map so they can travel in a
 * Parcel. One constructor copies every value from another DebugPreferences under fixed string
 * keys, and the other rebuilds the map from a Parcel written by writeToParcel. Each getter reads
 * back its key, and all but getDebugConfig go through getPreference, which requires the value to
 * be present and of the expected type.
 */
package com.google.android.instantapps.supervisor.debug;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ParcelableDebugPreferencesCreator;

/**
 * A {@link Parcelable} wrapper of {@link DebugPreferences}
 **/
public class ParcelableDebugPreferences implements Parcelable, DebugPreferences {

    /**
     * Required by the Parcelable contract for reading instances back from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableDebugPreferences> CREATOR =
            new ParcelableDebugPreferencesCreator();

    /**
     * Raw map from string keys to boxed values (Boolean, Integer or byte[]); only the constructors
     * fill it.
     */
    private final Map preferences = new HashMap();

    public ParcelableDebugPreferences(Parcel parcel) {
        // Uses this class's loader so readMap can resolve any class it meets while reading values.
        parcel.readMap(preferences, ParcelableDebugPreferences.class.getClassLoader());
    }

    public ParcelableDebugPreferences(DebugPreferences other) {
        // Keys written here must match the ones the getters read, or getPreference throws on the
        // missing value.
        preferences.put("skipAtomCache", other.isSkipAtomCache());
        preferences.put("loadingHardDelay", other.getLoadingHardDelay());
        preferences.put("loadingSoftDelay", other.getLoadingSoftDelay());
        preferences.put("redirectCrash", other.isRedirectCrash());
        preferences.put("enableBreakpad", other.isEnableBreakpad());
        preferences.put("enableUnwindTableDumping", other.isEnableUnwindTableDumping());
        preferences.put("registerAnonymousMappings", other.isRegisterAnonymousMappings());
        // Stored as the array reference, and a null debug config is kept as a null value.
        preferences.put("debugConfig", other.getDebugConfig());
        preferences.put("sandboxEnforcerOverride", other.isSandboxEnforcerOverride());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the map as is; the Parcel constructor reads it back with readMap.
        parcel.writeMap(preferences);
    }

    private final Object getPreference(String key, Class valueType) {
        Object value = preferences.get(key);
        // A missing key, or one mapped to null, throws NullPointerException; a value of the wrong
        // type makes cast throw ClassCastException.
        Objects.requireNonNull(value);
        return valueType.cast(value);
    }

    @Override
    public final boolean isSkipAtomCache() {
        // The cast unboxes the Boolean returned by getPreference.
        return (boolean) getPreference("skipAtomCache", Boolean.class);
    }

    @Override
    public final int getLoadingHardDelay() {
        return (int) getPreference("loadingHardDelay", Integer.class);
    }

    @Override
    public final int getLoadingSoftDelay() {
        return (int) getPreference("loadingSoftDelay", Integer.class);
    }

    @Override
    public final boolean isRedirectCrash() {
        return (boolean) getPreference("redirectCrash", Boolean.class);
    }

    @Override
    public final boolean isEnableBreakpad() {
        return (boolean) getPreference("enableBreakpad", Boolean.class);
    }

    @Override
    public final boolean isEnableUnwindTableDumping() {
        return (boolean) getPreference("enableUnwindTableDumping", Boolean.class);
    }

    @Override
    public final boolean isRegisterAnonymousMappings() {
        return (boolean) getPreference("registerAnonymousMappings", Boolean.class);
    }

    @Override
    public final byte[] getDebugConfig() {
        // Returns the array held in the map, not a copy, so a caller that modifies it changes this
        // object's value. Null when no override is set, which the config loader takes.
        return (byte[]) preferences.get("debugConfig");
    }

    @Override
    public final boolean isSandboxEnforcerOverride() {
        return (boolean) getPreference("sandboxEnforcerOverride", Boolean.class);
    }

}
