/*
 * Builds, once at class load, a lookup from Binder interface descriptor to the names of that
 * interface's transaction codes, so logs can show a method name instead of a bare number.
 * createInterfacesToCodesMap reflects over each listed class and keeps each static int field as a
 * code-to-name entry. nameForTransactCode reads this map and returns null when either the
 * descriptor or the code is unknown. A listed class that cannot be loaded throws during static
 * initialisation, so this class then fails to initialise.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains Map for Interface to code mapping.
 * Uses reflection to read in the Interface definitions and retrieves the
 * transaction codes for the said Interface.
 */
public class IPCTransactionCodes {
    private static final Map INTERFACES_TO_CODES_MAP = createInterfacesToCodesMap(new String[]{"android.app.IActivityManager", "android.os.IServiceManager", "android.app.IApplicationThread", "android.view.IWindow"});

    private static Map createInterfacesToCodesMap(String[] strArr) {
        Map hashMap = new HashMap();
        for (String str : strArr) {
            try {
                // For IWindow the constants are read from its nested Stub class rather than from
                // the interface; every other name is loaded as given.
                hashMap.put(str, readStaticIntegerFieldsFromClass("android.view.IWindow".equals(str) ? Class.forName("android.view.IWindow$Stub") : Class.forName(str)));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(str.length() != 0 ? "Exception while looking up class for interface: ".concat(str) : new String("Exception while looking up class for interface: "), e);
            }
        }
        return Collections.unmodifiableMap(hashMap);
    }

    public static String nameForTransactCode(String str, int i) {
        SparseArray sparseArray = (SparseArray) INTERFACES_TO_CODES_MAP.get(str);
        if (sparseArray != null) {
            return (String) sparseArray.get(i);
        }
        return null;
    }

    /**
     * Any static int field counts, not only transaction codes. SparseArray.put overwrites, so when
     * two fields share a value, the one met later in getDeclaredFields order keeps the slot.
     * Example: a field FOO = 3 makes get(3) return "FOO".
     */
    public static SparseArray readStaticIntegerFieldsFromClass(Class cls) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            SparseArray sparseArray = new SparseArray(declaredFields.length);
            for (Field field : declaredFields) {
                if (field.getType().equals(Integer.TYPE) && Modifier.isStatic(field.getModifiers())) {
                    // Lets non-public constants be read; getInt(null) works because only static
                    // fields reach this point.
                    field.setAccessible(true);
                    sparseArray.put(field.getInt(null), field.getName());
                }
            }
            return sparseArray;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(cls.getName().length() != 0 ? "Exception while preparing strings for transaction codes for class: ".concat(cls.getName()) : new String("Exception while preparing strings for transaction codes for class: "), e);
        }
    }
}
