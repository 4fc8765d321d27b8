/*
 * Passes each source value through mapper.a and forwards the results that are not null. It
 * subscribes to the source once per observer and returns the source's Disposable.
 */
package unnamed;

/**
 * RxJava's ObservableMap: each value of the source through the mapper. A
 * null result is not passed on (RxJava would end the stream with an error).
 */
public final class ObservableMap extends Observable {
  private final ObservableSource source;
  private final Function mapper;

  public ObservableMap(ObservableSource source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public final Disposable subscribe(final ResultCallback2 observer) {
    return source.subscribe(new ResultCallback2() {
      @Override
      public void accept(Object value) {
        Object mapped = mapper.a(value);
        // A null result is dropped silently, so the observer can see fewer values than the source
        // sent.
        if (mapped != null) {
          observer.accept(mapped);
        }
      }
    });
  }
}
