/*
 * On each get call, chooses between a new BandwidthLatencyLogger and a new NoOpEventListener from
 * the current value of an injected flag. Both are built every call, and only one is returned.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class LoggerSelectorProvider implements Provider {
    @Override
    public final Object get() {
        SafePhenotypeFlag flag = (SafePhenotypeFlag) flagProvider.get();
        ResultCallback2 selector = null;
        BandwidthLatencyLogger bandwidthLatencyLogger = new BandwidthLatencyLogger();
        NoOpEventListener noOpEventListener = new NoOpEventListener();
        // A flag value of true selects the bandwidth logger and false selects the no-op listener.
        // A null value throws on unboxing.
        if (true != ((Boolean) flag.get()).booleanValue()) {
            selector = noOpEventListener;
        } else {
            selector = bandwidthLatencyLogger;
        }
        return selector;
    }

    public LoggerSelectorProvider(Provider flagProvider) {
        this.flagProvider = flagProvider;
    }

    private final Provider flagProvider;
}
