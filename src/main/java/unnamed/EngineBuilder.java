/*
 * Abstract Cronet builder that adds setStorageDirectory; returning this rather than
 * setStoragePath's result keeps the EngineBuilder type, so calls chain without casts.
 */
package unnamed;

import android.content.Context;

import org.chromium.net.CronetEngine;

/**
 * Renamed copy of Cronet's CronetEngine.Builder, with setStoragePath under the name
 * setStorageDirectory.
 */
public abstract class EngineBuilder extends CronetEngine.Builder {
    protected EngineBuilder(Context context) {
        super(context);
    }

    public EngineBuilder setStorageDirectory(String path) {
        setStoragePath(path);
        return this;
    }
}
