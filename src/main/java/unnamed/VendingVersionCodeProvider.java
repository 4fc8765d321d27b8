/*
 * Looks up the installed version code of a fixed package through LoggingModule.getVersionCode with
 * the injected Context. It yields 0 when the package is absent.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class VendingVersionCodeProvider implements Provider {

    @Override
    public final Object get() {
        return LoggingModule.getVersionCode((Context) contextProvider.get(), "com.android.vending");
    }

    public VendingVersionCodeProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    private final Provider contextProvider;
}
