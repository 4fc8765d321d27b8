/*
 * Provider that returns LoggingModule's logging component, a newly created DefaultLoggingComponent
 * per call.
 */
package unnamed;

import javax.inject.Provider;

public final class LoggingComponentProvider implements Provider {

    @Override
    public final Object get() {
        return LoggingModule.getLoggingComponent();
    }
}
