/*
 * A subclass of IsolatedService with no members of its own, so it behaves exactly like its parent.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

public class IsolatedService52 extends IsolatedService {}
