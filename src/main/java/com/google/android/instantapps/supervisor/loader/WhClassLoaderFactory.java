package com.google.android.instantapps.supervisor.loader;

import unnamed.Keep;

public class WhClassLoaderFactory {
  /**
   * This class declares only a no-argument constructor.
   */
  @Keep
  public WhClassLoaderFactory() {}
}
