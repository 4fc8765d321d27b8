/*
 * Synchronous unit of work whose run may throw any exception.
 */
package com.google.android.instantapps.supervisor.async;

public interface ExecutionStep {
  void run() throws Exception;
}
