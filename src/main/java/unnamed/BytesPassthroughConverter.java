/*
 * Singleton mapper returning its input cast to byte[]; any other type throws ClassCastException.
 */
package unnamed;

public final class BytesPassthroughConverter implements ExceptionMapper {
  public static final BytesPassthroughConverter INSTANCE = new BytesPassthroughConverter();

  private BytesPassthroughConverter() {
  }

  @Override
  public final Object apply(Object obj) {
    return (byte[]) obj;
  }
}
