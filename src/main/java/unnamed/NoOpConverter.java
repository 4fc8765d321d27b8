/*
 * Singleton mapper that returns its input unchanged.
 */
package unnamed;

public final class NoOpConverter implements ExceptionMapper {
  public static final NoOpConverter INSTANCE = new NoOpConverter();

  private NoOpConverter() {
  }

  @Override
  public final Object apply(Object obj) {
    return obj;
  }
}
