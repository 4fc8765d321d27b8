/*
 * Static inject passes its context unchanged to ActivityInjector2.inject.
 */
package unnamed;

import android.content.Context;

/** ActivityInjector2.inject under the name some services use. */
public interface ServiceInjector {
  static void inject(Context context) {
    ActivityInjector2.inject(context);
  }
}
