package com.google.android.instantapps.supervisor.hygiene;

public interface HygieneComponent {
  interface Builder {
    HygieneComponent build();
  }

  /**
   * Fills the injected fields of the given service.
   */
  void inject(HygieneTaskService hygieneTaskService);

  /** Fills the injected fields of the JobScheduler hygiene service. */
  void inject(HygieneService hygieneService);
}
