package com.google.android.instantapps.supervisor.isolatedservice;

/** Component which injects into the isolated application process. */
public interface IsolatedAppComponent {

  /** Injects an {@link IsolatedService} */
  void inject(IsolatedService isolatedService);
}
