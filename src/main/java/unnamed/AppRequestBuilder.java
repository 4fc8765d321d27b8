/*
 * A mutable counterpart of AppRequest, with the primitives boxed so that null can mean a value was
 * never set. A consumer has to check for null before it unboxes any of these fields.
 */
package unnamed;

/** Gathers the values of an {@link AppRequest}; a value still null was never set. */
public final class AppRequestBuilder {
  public String packageName;
  public Integer versionCode;
  public Integer derivedId;
  public EventLog eventLog;
  public Boolean populateRoutes;
  public Boolean addSyntheticRoutes;
}
