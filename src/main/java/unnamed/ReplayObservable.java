/*
 * Wraps one EventStream. The first subscribe connects to it once, under the object's lock. Every
 * value the source then emits is stored in latest and passed to each observer in the copy-on-write
 * list.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares one subscription to its source among its subscribers (made on the first subscribe) and
 * replays the latest value to each later one, so the source's work runs once per value.
 */
public final class ReplayObservable extends EventStream {
  private final EventStream source;
  private final CopyOnWriteArrayList<ResultCallback2> observers = new CopyOnWriteArrayList<>();
  private Disposable connection;
  private volatile Object latest;

  public ReplayObservable(EventStream source) {
    this.source = source;
  }

  @Override
  public final Disposable subscribe(ResultCallback2 observer) {
    observers.add(observer);
    Object value = latest;
    // Null means nothing has arrived yet, so the first subscriber gets no replayed value.
    if (value != null) {
      observer.accept(value);
    }
    synchronized (this) {
      if (connection == null) {
        connection = source.subscribe(new ResultCallback2() {
          @Override
          public void accept(Object next) {
            latest = next;
            for (ResultCallback2 each : observers) {
              each.accept(next);
            }
          }
        });
      }
    }
    // Disposing removes only this observer; the connection to the source stays open.
    return () -> observers.remove(observer);
  }
}
