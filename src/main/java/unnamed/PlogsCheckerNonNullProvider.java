/*
 * Wraps a provider of PlogsChecker and passes each result through FlagRegistry.checkNotNull before
 * returning it. create is a static factory equivalent to the constructor.
 */
package unnamed;

import javax.inject.Provider;

public final class PlogsCheckerNonNullProvider implements Provider {

    private final Provider plogsCheckerProvider;

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the wrapped provider yields anything else.
        PlogsChecker plogsChecker = (PlogsChecker) plogsCheckerProvider.get();
        FlagRegistry.checkNotNull(plogsChecker);
        return plogsChecker;
    }

    public static PlogsCheckerNonNullProvider create(Provider plogsCheckerProvider) {
        return new PlogsCheckerNonNullProvider(plogsCheckerProvider);
    }

    public PlogsCheckerNonNullProvider(Provider plogsCheckerProvider) {
        this.plogsCheckerProvider = plogsCheckerProvider;
    }

}
