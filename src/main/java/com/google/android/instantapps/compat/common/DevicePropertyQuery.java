/*
 * A query that produces one device property of type T when executed.
 */
package com.google.android.instantapps.compat.common;

public interface DevicePropertyQuery<T extends DeviceProperty>
{

    public abstract T execute();
}
