/*
 * An immutable value: the constructor assigns all six public final fields and nothing can change
 * them afterwards. It names the package and version to resolve, the derived id, the event log, and
 * two flags for route handling.
 */
package unnamed;

/** One app version to resolve directly: which splits to ask for and how. */
public final class AppRequest {
  public final String packageName;
  public final int versionCode;
  public final int derivedId;
  public final EventLog eventLog;
  /**
   * Whether to fill in routes, and separately whether to add synthetic routes. The two flags are
   * independent and both are kept as given.
   */
  public final boolean populateRoutes;
  public final boolean addSyntheticRoutes;

  public AppRequest(String packageName, int versionCode, int derivedId, EventLog eventLog,
      boolean populateRoutes, boolean addSyntheticRoutes) {
    this.packageName = packageName;
    this.versionCode = versionCode;
    this.derivedId = derivedId;
    this.eventLog = eventLog;
    this.populateRoutes = populateRoutes;
    this.addSyntheticRoutes = addSyntheticRoutes;
  }
}
