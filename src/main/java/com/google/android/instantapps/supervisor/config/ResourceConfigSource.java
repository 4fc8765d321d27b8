/*
 * Declares an empty class with no fields or methods.
 */
package com.google.android.instantapps.supervisor.config;

public class ResourceConfigSource {
}
