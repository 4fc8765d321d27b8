/*
 * Single-method callback through which an Intent is passed for handling.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
