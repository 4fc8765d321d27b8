package unnamed;

/** RxJava's CompositeDisposable under its minified name (b = add, bx = dispose of all). */
public final class gdz extends DisposableSet {
  public final void b(Disposable disposable) {
    add(disposable);
  }

  public final void bx() {
    clear();
  }
}
