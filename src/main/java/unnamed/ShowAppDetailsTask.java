/*
 * Copies a package name and a subtitle onto the request's handler, then asks it to refresh. Both
 * fields are written before the call, so updateFragmentState sees the new values.
 */
package unnamed;

/** Shows the opted-in app's package and subtitle on the loading screen. */
public final class ShowAppDetailsTask implements Runnable {
  private final OptInErrorHandler request;
  private final String subtitle;
  private final String packageName;

  public ShowAppDetailsTask(OptInErrorHandler request, String subtitle, String packageName) {
    this.request = request;
    this.subtitle = subtitle;
    this.packageName = packageName;
  }

  @Override
  public final void run() {
    request.handler.instantAppPackage = packageName;
    request.handler.subtitle = subtitle;
    request.handler.updateFragmentState();
  }
}
