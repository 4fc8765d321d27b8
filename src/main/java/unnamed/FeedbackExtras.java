/*
 * Mutable holder that callers fill field by field; the bundles and the tag list start empty, never
 * null, while screenshot stays null until set.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Play services' feedback options builder state under the name its callers use: what a help or
 * feedback request adds to its report (a screenshot, product data, tags and an extra bundle); a
 * new one holds nothing.
 */
public final class FeedbackExtras {
    public Bitmap screenshot;
    public Bundle extraData = new Bundle();
    /**
     * A raw List, so no element type is enforced.
     */
    public List extraTags = new ArrayList();
    public Bundle extraBundle = new Bundle();

    public FeedbackExtras() {
    }
}
