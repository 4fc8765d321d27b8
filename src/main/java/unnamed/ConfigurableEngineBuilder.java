/*
 * Configures a Cronet engine. The no-argument methods turn on HTTP/2 and QUIC or add a QUIC hint
 * by calling the inherited setter, then return this so calls can chain. build() hands the
 * configured builder to a new NetworkEngine. The experimental options are held apart, as a string
 * that setOptions replaces.
 */
package unnamed;

import android.content.Context;

/**
 * Renamed copy of Cronet's ExperimentalCronetEngine.Builder: HTTP/2, QUIC and QUIC hints (port
 * 443) switched on without arguments, and the experimental options JSON kept in
 * experimentalOptions.
 */
public class ConfigurableEngineBuilder extends EngineBuilder {
    /** The experimental options of the engine, a JSON string. */
    public static final class ExperimentalOptions {
        /**
         * Null until setOptions is first called; each later call replaces the previous value.
         */
        String options;

        public void setOptions(String options) {
            this.options = options;
        }
    }

    public final ExperimentalOptions experimentalOptions = new ExperimentalOptions();

    public ConfigurableEngineBuilder(Context context) {
        super(context);
    }

    public ConfigurableEngineBuilder enableHttp2() {
        enableHttp2(true);
        return this;
    }

    public ConfigurableEngineBuilder enableQuic() {
        enableQuic(true);
        return this;
    }

    public ConfigurableEngineBuilder addQuicHint(String host) {
        // Port and alternate port are both 443, so the hint says the host speaks QUIC on the same
        // HTTPS port it is reached on.
        addQuicHint(host, 443, 443);
        return this;
    }

    @Override
    public NetworkEngine build() {
        // The engine is given the builder itself, experimentalOptions included.
        return new NetworkEngine(this);
    }
}
