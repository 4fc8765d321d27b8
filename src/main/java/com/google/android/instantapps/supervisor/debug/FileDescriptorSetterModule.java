/*
 * A class with no fields, methods or explicit constructor.
 */
package com.google.android.instantapps.supervisor.debug;

public class FileDescriptorSetterModule {

}
