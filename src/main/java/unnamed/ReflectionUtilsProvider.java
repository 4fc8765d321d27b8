/*
 * Returns a new ReflectionUtils on every get, so callers never share an instance.
 */
package unnamed;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class ReflectionUtilsProvider implements Provider
{
    @Override
	public final Object get()
    {
        return new ReflectionUtils();
    }
}
