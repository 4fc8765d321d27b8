/*
 * Each method obtains the supervisor component from SupervisorComponentHolder for the given
 * context and discards the result. getStartupEvents then returns an empty list.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The hook each entry point (activity, service, receiver, provider) calls before it reads the
 * supervisor component: the component must have been built by the process start.
 */
public class ActivityInjector2 {
  public static void inject(Context context) {
    SupervisorComponentHolder.getComponent(context);
  }

  public static void initialize(Context context) {
    inject(context);
  }

  /**
   * Start events (IntLongPair) left for the caller to log. The process start logs its own
   * (ProcessInitializer.initialize), so none are left once the component is built.
   */
  public static List getStartupEvents(Context context) {
    inject(context);
    // Collections.emptyList is immutable, so a caller that tries to add events gets
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
