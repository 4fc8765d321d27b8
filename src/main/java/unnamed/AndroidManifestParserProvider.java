/*
 * Provider that builds a new AndroidManifestParser, backed by a new ManifestListener, on each get
 * call.
 */
package unnamed;

import com.google.android.instantapps.common.manifest.AndroidManifestParser;

import javax.inject.Provider;

public final class AndroidManifestParserProvider implements Provider {
    @Override
    public final Object get() {
        ManifestListener listener = new ManifestListener();

        return new AndroidManifestParser(listener);
    }

}
