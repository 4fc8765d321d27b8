// Stand-in for Cronet's org.chromium.net.impl.JavaCronetProvider (cronet-fallback, not served):
// the provider of the Java engine. Its builder is the renamed ExperimentalCronetEngine.Builder
// that the callers cast it to, unnamed.ConfigurableEngineBuilder.
package org.chromium.net.impl;

import android.content.Context;

import unnamed.CronetProvider;

public class JavaCronetProvider extends CronetProvider {
    public JavaCronetProvider(Context context) {
        super(context);
    }
}
