/*
 * Lazy mapping stream: subscribe attaches a wrapper to the source that applies the mapper to each
 * value before forwarding it.
 */
package unnamed;

/** The values of a source stream, each passed through a mapper. */
public final class MapObservable extends EventStream {
  private final EventStream source;
  private final ValueMapper mapper;

  public MapObservable(EventStream source, ValueMapper mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public final Disposable subscribe(ResultCallback2 observer) {
    // Each subscribe makes its own subscription to the source, and the source's Disposable is
    // returned unchanged.
    return source.subscribe(new ResultCallback2() {
      @Override
      public void accept(Object value) {
        observer.accept(mapper.apply(value));
      }
    });
  }
}
