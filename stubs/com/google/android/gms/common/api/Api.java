// Stand-in for Play services' com.google.android.gms.common.api.Api: names an API that a
// GoogleApiClient is built with.
package com.google.android.gms.common.api;

public class Api<O extends Api.ApiOptions> {
    private final String name;

    /**
     * The real Api also takes a client builder and client key.
     */
    public Api(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
