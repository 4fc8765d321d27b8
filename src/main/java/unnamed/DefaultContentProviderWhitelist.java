package unnamed;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

/**
 * The whitelist of a content provider that opted in to instant apps without a whitelist of its
 * own: ContentProviderWhitelist's default policy for every call.
 */
public final class DefaultContentProviderWhitelist extends ContentProviderWhitelist {
}
