/*
 * Holds the instant apps provider's content URI, parsed once and visible within the package.
 */
package unnamed;

import android.net.Uri;

public final class InstantAppsProviderContract {
    static final Uri PROVIDER_URI = Uri.parse("content://com.google.android.gms.instantapps.provider.api/");

}
