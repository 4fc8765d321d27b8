/*
 * Decides which IPC parameters are in-out and moves their values through a Parcel: Parcelables
 * whitelisted by class name, plus List parameters whose declared element type is exactly Address.
 * isInOutType picks the parameters. writeParam and readParam then handle each argument:
 * Parcelables through writeToParcel and a reflective readFromParcel that fills the existing object
 * in place, lists through Parcel's list methods. Null arguments are skipped on both sides without
 * touching the parcel, so reader and writer stay aligned only if they agree on which arguments are
 * null.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.CollectionHelpers;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

/**
 * Helper to deal with inout parameters for IPC. Permits this by whitelisting
 * in-out parameters for the specific Classes supported for now.
 */
public final class InOutParamHelper {
    private static final Set IN_OUT_PARCELABLES = CollectionHelpers.newUnmodifiableSet(new String[]{"android.view.InputChannel", "android.graphics.Point", "android.graphics.Rect", "android.content.res.Configuration", "android.view.Surface"});
    private static final Set LIST_PARAM_TYPES = Collections.singleton(Address.class);
    private static final String READ_FROM_PARCEL_METHOD_NAME = "readFromParcel";
    private static final Logger sLogger = new Logger("InOutParamHelper");
    private final ReflectionUtils reflectionUtils;

    public InOutParamHelper(ReflectionUtils reflectionUtils) {
        this.reflectionUtils = reflectionUtils;
    }

    /**
     * Only a List or List subtype with one type argument equal to Address.class matches; a raw
     * List, a wildcard such as List<? extends Address>, or any other element type gives false.
     * Example: List<Address> gives true, List<String> gives false.
     */
    private static boolean isWhitelistedListType(Class cls, Type genericType) {
        if (!List.class.isAssignableFrom(cls) || !(genericType instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType parameterizedType = (ParameterizedType) genericType;
        if (parameterizedType.getActualTypeArguments().length != 1) {
            return false;
        }
        return LIST_PARAM_TYPES.contains(parameterizedType.getActualTypeArguments()[0]);
    }

    /**
     * Reads into the object the caller already holds, so the reply's bytes overwrite its fields
     * instead of creating a new instance.
     */
    private void readParcelable(Class cls, Object obj, Parcel parcel) {
        Preconditions2.checkArgument(Parcelable.class.isAssignableFrom(cls));
        ReflectionUtils.invokeDeclaredMethod(cls, obj, READ_FROM_PARCEL_METHOD_NAME, new Class[]{Parcel.class}, parcel);
    }

    private static Method getMethod(Class cls, String name, Class... parameterTypes)
            throws ReflectionException {
        try {
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Writing is allowed only for classes with a public readFromParcel(Parcel), found through
     * getMethod, so the value can later be read back in place; without one this throws
     * IllegalStateException. The bytes themselves come from writeToParcel with flags 0.
     */
    private void writeParcelable(Class cls, Object obj, Parcel parcel) {
        try {
            getMethod(cls, READ_FROM_PARCEL_METHOD_NAME, Parcel.class);
            Parcelable parcelable = (Parcelable) obj;
            if (parcelable == null) {
                cls.getName();
            } else {
                parcelable.writeToParcel(parcel, 0);
            }
        } catch (ReflectionException e) {
            String name = cls.getName();
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(name).length() + 64);
            stringBuilder.append("Found a parcel with class =  ");
            stringBuilder.append(name);
            stringBuilder.append(" that doesn't have readFromParcel()");
            throw new IllegalStateException(stringBuilder.toString(), e);
        }
    }

    /**
     * An argument that is neither Parcelable nor List only logs a warning and consumes nothing, so
     * later reads continue from the same position.
     */
    public void readParam(Class cls, Object obj, Parcel parcel) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Parcelable) {
            readParcelable(cls, obj, parcel);
        } else if (obj instanceof List) {
            parcel.readList((List) obj, getClass().getClassLoader());
        } else {
            sLogger.warn("Unrecognized type for inout class %s param %s", cls, obj);
        }
    }

    public void writeParam(Class cls, Object obj, Parcel parcel) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Parcelable) {
            writeParcelable(cls, obj, parcel);
        } else if (obj instanceof List) {
            parcel.writeList((List) obj);
        } else {
            sLogger.warn("Unrecognized type for inout class %s param %s", cls, obj);
        }
    }

    /**
     * Matches the exact class name, so a subclass of a whitelisted Parcelable is not treated as
     * in-out.
     */
    public static boolean isInOutType(Class cls, Type type) {
        return IN_OUT_PARCELABLES.contains(cls.getName()) || isWhitelistedListType(cls, type);
    }
}
