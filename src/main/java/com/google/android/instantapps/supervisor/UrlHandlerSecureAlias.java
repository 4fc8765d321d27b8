/*
 * Adds nothing to UrlHandler; it only gives the same behavior a separate class name.
 */
package com.google.android.instantapps.supervisor;

public final class UrlHandlerSecureAlias extends UrlHandler {}
