/*
 * Component interface that fills the injected fields of a LogFlushTaskService and is obtained
 * through its nested Builder.
 */
package com.google.android.instantapps.supervisor.logging;

public interface SupervisorLoggingComponent {
  void inject(LogFlushTaskService logFlushTaskService);
  public interface Builder {
    SupervisorLoggingComponent build();
  }
}
