/*
 * Describes one class as a device property: JSON with its canonical name plus, when a class is
 * present, its public methods and int transaction-code constants.
 */
package com.google.android.instantapps.compat.common;

import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassDetails
    implements DeviceProperty
{

    protected ClassDetails()
    {
        // MissingClassDetails reaches this constructor implicitly, leaving no class to inspect.
        clazz = null;
    }

    public ClassDetails(Class<?> clazz)
    {
        this.clazz = clazz;
    }

    @Override
    public String name()
    {
        // A null class reports the text null instead of failing.
        return clazz == null ? "null" : clazz.getCanonicalName();
    }

    @Override
    public JSONObject asJSON()
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("className", name());
        if(clazz != null)
        {
            jsonobject.put("methods", ClassDetailsExtractor.getMethods(clazz, false));
            jsonobject.put("transactionCodes", new JSONObject(ClassDetailsExtractor.getTransactionCodes(clazz)));
        }
        return jsonobject;
    }

    @Nullable
    private final Class<?> clazz;
}
