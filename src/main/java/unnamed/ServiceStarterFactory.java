package unnamed;

import android.content.Context;

/** Factory for creating {@link ServiceStarter} instances. */
public final class ServiceStarterFactory {
  public static ProcessCountListener createServiceStarter(Context context, Class serviceClass) {
    return new ServiceStarter(context, serviceClass);
  }
}
