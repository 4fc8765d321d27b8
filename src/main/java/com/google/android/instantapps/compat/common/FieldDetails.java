/*
 * Reads the value of a static final field of primitive, String or File type. It returns null for
 * any other field, or when the read throws, which is logged.
 */
package com.google.android.instantapps.compat.common;

import android.support.annotation.Nullable;

import com.google.android.instantapps.common.Logger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class FieldDetails
{

    @Nullable
    public static Object getDetailsForStaticFinalField(Field field)
    {
        // Accessibility is forced on every field passed in, even ones failing the checks below, so
        // private constants become readable.
        field.setAccessible(true);
        Object obj = null;
        if(Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()) && isSimpleType(field))
            try
            {
                obj = field.get(null);
            }
            catch(Exception exception)
            {
                logger.e(exception, "Exception in getting static final field");
            }
        return obj;
    }

    private static boolean isSimpleType(Field field)
    {
        return field.getType().isPrimitive() || String.class.equals(field.getType()) || File.class.equals(field.getType());
    }

    private static final Logger logger = new Logger("FieldDetails");

}
