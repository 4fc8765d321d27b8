/*
 * Builds a new OptInInfoStep on each get around the GmsApiHelper its provider returns; no instance
 * is reused between calls.
 */
package unnamed;

import com.google.android.instantapps.common.gms.GmsApiHelper;

import javax.inject.Provider;

public final class OptInInfoStepProvider
    implements Provider
{
    private final Provider helperProvider;

    @Override
    public final OptInInfoStep get() {
        final GmsApiHelper gmsApiHelper = (GmsApiHelper)this.helperProvider.get();
        final OptInInfoStep instance = new OptInInfoStep(gmsApiHelper);
        return instance;
    }

    public OptInInfoStepProvider(final Provider helperProvider) {
        super();
        this.helperProvider = helperProvider;
    }
}
