/*
 * Replaces a flag value with the factory's bound system property, using the flag value as
 * fallback.
 */
package unnamed;

public final class FlagValueMapper implements ExceptionMapper {
  public final PhenotypeFlagFactory factory;
  public final SystemPropertyReader reader;

  public FlagValueMapper(PhenotypeFlagFactory factory, SystemPropertyReader reader) {
    this.factory = factory;
    this.reader = reader;
  }

  @Override
  public final Object apply(Object obj) {
    PhenotypeFlagFactory factory = this.factory;
    SystemPropertyReader reader = this.reader;
    String property = factory.systemProperty;
    // These getClass() calls throw NullPointerException early when the property name or the value
    // is null.
    property.getClass();
    obj.getClass();
    return reader.read(property, obj);
  }
}
