/*
 * Supplies the fixed package name string "com.google.android.instantapps" for injection.
 */
package com.google.android.instantapps.supervisor.common;

public class SupervisorMendelPackageNameModule {

  String provideInstantAppsMendelPackageName() {
    return "com.google.android.instantapps";
  }
}
