/*
 * Provider that returns a new ApkSignatures on every get call, keeping no state between calls.
 */
package unnamed;

import com.google.android.instantapps.common.manifest.ApkSignatures;

import javax.inject.Provider;

public final class ApkSignaturesProvider implements Provider {

    @Override
    public final Object get() {
        return new ApkSignatures();
    }

}
