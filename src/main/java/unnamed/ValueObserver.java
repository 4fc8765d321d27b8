/*
 * An untyped single-method callback. Implementations such as UrlHandlerBooleanCallback cast the
 * value themselves.
 */
package unnamed;

/** Observer of an {@link ObservableValue}: hears each value set on it. */
public interface ValueObserver {
  void onValue(Object value);
}
