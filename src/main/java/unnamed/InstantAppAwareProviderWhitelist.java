/*
 * Specializes ContentProviderWhitelist so that isProviderInstantAppAware() returns true for every
 * instance.
 */
package unnamed;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

public final class InstantAppAwareProviderWhitelist extends ContentProviderWhitelist {
    @Override // com.google.android.instantapps.supervisor.util.ContentProviderWhitelist
    public final boolean isProviderInstantAppAware() {
        return true;
    }
}
