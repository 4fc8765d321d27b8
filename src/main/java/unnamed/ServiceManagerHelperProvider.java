/*
 * Creates a new ServiceManagerHelper on each get, handing it whatever ReflectionUtils the wrapped
 * provider yields at that moment. The static of method does the same as the constructor.
 */
package unnamed;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import javax.inject.Provider;

public final class ServiceManagerHelperProvider implements Provider {
    public ServiceManagerHelperProvider(Provider provider) {
        reflectionUtilsProvider=provider;
    }

    public static ServiceManagerHelperProvider of(Provider provider)
    {
        return new ServiceManagerHelperProvider(provider);
    }

    @Override
	public final Object get() {
        // Throws ClassCastException if the provider returns anything other than ReflectionUtils.
        return new ServiceManagerHelper((ReflectionUtils) reflectionUtilsProvider.get());
    }

    private final Provider reflectionUtilsProvider;
}
