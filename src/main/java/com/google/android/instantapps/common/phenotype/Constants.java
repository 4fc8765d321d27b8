package com.google.android.instantapps.common.phenotype;

/**
 * Disabled network types are held as decimal strings, one entry per network.
 */
public final class Constants {

  /**
   * Represents all of the networks to disable.
   */
  static final String[] DISABLED_NETWORKS = {
      /* GPRS */ String.valueOf(1),
      /* EDGE */ String.valueOf(2),
      /* CDMA */ String.valueOf(4),
      /* 1xRTT */ String.valueOf(7),
      /* IDEN */ String.valueOf(11)
  };
}
