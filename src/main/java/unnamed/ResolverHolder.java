/*
 * Wraps a ContentResolver that the Gservices flags' compute methods read.
 */
package unnamed;

import android.content.ContentResolver;

public final class ResolverHolder {
    public final ContentResolver resolver;

    public ResolverHolder(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }
}
