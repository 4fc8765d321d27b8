/*
 * Holds the ContentResolver that the flag subclasses read through Flag.sharedContext.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class FlagContext {
    public final ContentResolver resolver;

    public FlagContext(ContentResolver resolver) {
        this.resolver = resolver;
        Uri contentUri = GservicesHelper.CONTENT_URI;
    }
}
