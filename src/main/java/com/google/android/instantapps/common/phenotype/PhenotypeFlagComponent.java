/*
 * Declares a component that its nested Builder produces through build().
 */
package com.google.android.instantapps.common.phenotype;

public interface PhenotypeFlagComponent {
  interface Builder {
    PhenotypeFlagComponent build();
  }
}
