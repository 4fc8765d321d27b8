/*
 * Reports a class that could not be found: its name, a fixed not-found message and, when an
 * exception is supplied, that exception's stack trace as text. Both overrides ignore the base
 * class, whose class reference stays null.
 */
package com.google.android.instantapps.compat.common;

import android.support.annotation.Nullable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class MissingClassDetails extends ClassDetails
{

    public MissingClassDetails(String className, @Nullable Exception exception)
    {
        this.className = className;
        this.exception = exception;
    }

    @Override
    public String name()
    {
        return className;
    }

    @Override
    public JSONObject asJSON()
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("className", name());
        String name = name();
        // Presized for the 18 characters around the name, e.g. name a.B gives Class 'a.B' not
        // found.
        jsonobject.put("comment", (new StringBuilder(18 + String.valueOf(name).length())).append("Class '").append(name).append("' not found").toString());
        if(exception != null)
            jsonobject.put("exception", exceptionString(exception));
        return jsonobject;
    }

    private static String exceptionString(Exception exception)
    {
        StringWriter stringwriter = new StringWriter();
        PrintWriter printwriter = new PrintWriter(stringwriter);
        ThrowableExtension.printStackTrace(exception, printwriter);
        // Flushing pushes anything buffered in the PrintWriter into the StringWriter before it is
        // read.
        printwriter.flush();
        return stringwriter.toString();
    }

    private final String className;
    @Nullable
    private final Exception exception;
}
