/*
 * Creates a new PreOEnableAiaChecker on each get call from the flag and webview criteria
 * providers. Clock and logging-context providers are also injected and called during get, so all
 * four providers are resolved on every call even though only two values reach the checker.
 */
package unnamed;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class PreOEnableAiaCheckerProvider implements Provider<PreOEnableAiaChecker> {

    private final Provider<Clock> clockProvider;
    private final Provider<SafePhenotypeFlag> safePhenotypeFlagProvider;
    private final Provider<BaseLoggingContext> baseLoggingContextProvider;
    private final Provider<WebviewCriteria> webviewCriteriaProvider;

    @Override
    public PreOEnableAiaChecker get() {
        // The clock and logging context are resolved but not passed to the checker.
        Clock clock = (Clock) this.clockProvider.get();
        SafePhenotypeFlag flag = (SafePhenotypeFlag) this.safePhenotypeFlagProvider.get();
        BaseLoggingContext loggingContext =
                (BaseLoggingContext) this.baseLoggingContextProvider.get();
        // The cast requires the injected provider to be a WebviewCriteriaProvider at run time. Any
        // other Provider implementation throws ClassCastException here, before the checker is
        // built.
        WebviewCriteria criteria =
                ((WebviewCriteriaProvider) this.webviewCriteriaProvider).get();
        return new PreOEnableAiaChecker(flag, criteria);
    }

    /**
     * Stores the four providers without calling any of them. All resolution is deferred to get.
     */
    public PreOEnableAiaCheckerProvider(
            Provider<Clock> clockProvider,
            Provider<SafePhenotypeFlag> safePhenotypeFlagProvider,
            Provider<BaseLoggingContext> baseLoggingContextProvider,
            Provider<WebviewCriteria> webviewCriteriaProvider) {
        this.clockProvider = clockProvider;
        this.safePhenotypeFlagProvider = safePhenotypeFlagProvider;
        this.baseLoggingContextProvider = baseLoggingContextProvider;
        this.webviewCriteriaProvider = webviewCriteriaProvider;
    }
}
