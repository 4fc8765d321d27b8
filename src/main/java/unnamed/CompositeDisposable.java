/*
 * Short names for add and clear on the DisposableSet base; no other behavior is added.
 */
package unnamed;

/** RxJava's CompositeDisposable (b = add, bx = dispose of all). */
public final class CompositeDisposable extends DisposableSet {
  public final void b(Disposable disposable) {
    add(disposable);
  }

  public final void bx() {
    clear();
  }
}
