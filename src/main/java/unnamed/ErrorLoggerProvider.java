/*
 * Returns a new ErrorLogger on each get, although its only method is static.
 */
package unnamed;

import javax.inject.Provider;

public final class ErrorLoggerProvider

    implements Provider {

    @Override
    public final Object get() {

        return new ErrorLogger();
    }
}
