/*
 * Singleton mapper that returns its input unchanged, with no cast.
 */
package unnamed;

public final class ObjectPassthroughConverter implements ExceptionMapper {
  public static final ObjectPassthroughConverter INSTANCE = new ObjectPassthroughConverter();

  private ObjectPassthroughConverter() {
  }

  @Override
  public final Object apply(Object obj) {
    return obj;
  }
}
