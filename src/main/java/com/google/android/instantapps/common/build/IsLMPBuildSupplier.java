package com.google.android.instantapps.common.build;

import com.google.android.instantapps.common.BuildConstants;
import com.google.android.instantapps.util.guava.base.Supplier;

/**
 * Supplier that returns whether the running build is an LMP build.
 */
public class IsLMPBuildSupplier implements Supplier<Boolean> {
  /**
   * The one shared instance; the private constructor means callers must obtain it through
   * getInstance.
   */
  private static final IsLMPBuildSupplier supplier = new IsLMPBuildSupplier();

  private IsLMPBuildSupplier() {}

  @Override
  public Boolean get() {
    return BuildConstants.IS_LMP_BUILD;
  }

  public static IsLMPBuildSupplier getInstance() {
    return supplier;
  }
}
