/*
 * Extends the basic class description with public constructors, declared fields and methods. When
 * the spec nests an inner spec, it also adds a recursive description of each declared inner class
 * using that inner spec. A null spec means public methods only and no inner classes.
 */
package com.google.android.instantapps.compat.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class FullClassDetails extends ClassDetails
{

    public FullClassDetails(Class<?> clazz, ClassQuerySpec classQuerySpec)
    {
        super(clazz);
        this.clazz = clazz;
        this.classQuerySpec = classQuerySpec;
    }

    @Override
    public String name()
    {
        // Unlike the base class, a null class is not handled, so callers must supply one.
        return clazz.getCanonicalName();
    }

    @Override
    public JSONObject asJSON()
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("className", name());
        jsonobject.put("constructors", ClassDetailsExtractor.getConstructors(clazz));
        jsonobject.put("methods", ClassDetailsExtractor.getMethods(clazz, classQuerySpec == null ? false : classQuerySpec.getNonPublicMethods));
        jsonobject.put("fields", ClassDetailsExtractor.getFields(clazz));
        if(classQuerySpec != null && classQuerySpec.innerClassQuerySpec != null)
            jsonobject.put("innerClasses", getInnerClasses(clazz, classQuerySpec.innerClassQuerySpec));
        return jsonobject;
    }

    private static JSONObject getInnerClasses(Class<?> outerClass, ClassQuerySpec spec)
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        // Member classes of every access level are listed but not inherited ones; depth of
        // recursion follows the length of the spec chain.
        Class<?> innerClasses[] = outerClass.getDeclaredClasses();
        int i = innerClasses.length;
        for(int j = 0; j < i; j++)
        {
            Class<?> innerClass = innerClasses[j];
            String innerName = innerClass.getCanonicalName();
            if(innerName == null)
            {
                String outerName = String.valueOf(outerClass);
                Log.e("FullClassDetails", (new StringBuilder(42 + String.valueOf(outerName).length())).append("canonical name is null for inner class of ").append(outerName).toString());
                // After logging, the binary name, e.g. Outer$Inner, keys the entry instead.
                innerName = innerClass.getName();
            }
            jsonobject.put(innerName, (new FullClassDetails(innerClass, spec)).asJSON());
        }

        return jsonobject;
    }

    private final Class<?> clazz;
    private final ClassQuerySpec classQuerySpec;
}
