/*
 * Injection provider whose get always returns the OptInChimeraActivity class object, not an
 * instance.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;

import javax.inject.Provider;

public final class OptInActivityClassProvider implements Provider<Class<?>> {
    @Override
    public final Class<?> get() {
        return OptInChimeraActivity.class;
    }
}
