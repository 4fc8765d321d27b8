/*
 * Holds a context and, once initialize() has run, the engine builder made from it. engineBuilder
 * stays null until then, and overriding createBuilder changes which builder initialize stores.
 */
package unnamed;

import android.content.Context;

/**
 * Renamed copy of Cronet's CronetProvider: initialize makes the engine builder that engineBuilder
 * holds.
 */
public class CronetProvider {
    protected final Context context;
    public ConfigurableEngineBuilder engineBuilder;

    public CronetProvider(Context context) {
        this.context = context;
    }

    public void initialize() {
        engineBuilder = createBuilder();
    }

    public ConfigurableEngineBuilder createBuilder() {
        return new ConfigurableEngineBuilder(context);
    }
}
