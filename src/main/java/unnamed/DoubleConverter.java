/*
 * Singleton mapper casting its input to Double; other types throw.
 */
package unnamed;

public final class DoubleConverter implements ExceptionMapper {
  public static final DoubleConverter INSTANCE = new DoubleConverter();

  private DoubleConverter() {
  }

  @Override
  public final Object apply(Object obj) {
    return (Double) obj;
  }
}
