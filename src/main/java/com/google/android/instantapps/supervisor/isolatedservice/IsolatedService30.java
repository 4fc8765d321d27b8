/*
 * Declares one more IsolatedService subclass that adds no members of its own.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

public class IsolatedService30 extends IsolatedService {
}
