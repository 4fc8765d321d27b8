package unnamed;

/** RxJava's ObservableSource under its minified name: a source that observers subscribe to. */
public interface gds {
  Disposable subscribe(ResultCallback2 observer);
}
