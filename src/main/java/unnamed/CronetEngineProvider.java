/*
 * Provider that returns a new UploadService on every get(), built from the injected context and a
 * fixed engine-type string.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class CronetEngineProvider implements Provider {
    private final Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        String engineType = "CRONET_WESTINGHOUSE";
        return new UploadService(context, engineType);
    }

    public CronetEngineProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
}
