/*
 * ClosableResource whose close removes the fragment from its own dataSource's connection
 * callbacks. dataSource is read at close time, not when the closer is built.
 */
package unnamed;

public final class ConnectionCallbacksCloser implements ClosableResource {
   public final AbstractSettingsFragment fragment;

   @Override
   public final void close() {
      AbstractSettingsFragment fragment = this.fragment;
      fragment.dataSource.removeConnectionCallbacks(fragment);
   }

   public ConnectionCallbacksCloser(AbstractSettingsFragment fragment) {
      this.fragment = fragment;
   }
}
