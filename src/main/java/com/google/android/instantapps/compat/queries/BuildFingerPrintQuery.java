/*
 * Builds a fingerprint map by reading, through reflection, the static fields of Build and
 * Build.VERSION. Every value is stored as a string, and the result is wrapped in a
 * BuildFingerprint.
 */
package com.google.android.instantapps.compat.queries;

import android.os.Build;

import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.properties.BuildFingerprint;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/** Creates a fingerprint of the build. */
public class BuildFingerPrintQuery implements DevicePropertyQuery<BuildFingerprint> {

  @Override
  public BuildFingerprint execute() {
    try {
      Map<String, String> fieldsAndValues = new HashMap<>();
      for (final Field field : Build.class.getDeclaredFields()) {
        // Only static String fields of Build are taken; instance fields and fields of other types
        // are skipped.
        if (field.getType().equals(String.class)
            && ((field.getModifiers() & Modifier.STATIC) != 0)) {
          // A field named serial, in any letter case, is left out of the fingerprint.
          if (!field.getName().equalsIgnoreCase("serial")) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (value != null) {
              fieldsAndValues.put(field.getName(), value.toString());
            }
          }
        }
      }
      for (final Field field : Build.VERSION.class.getDeclaredFields()) {
        // VERSION fields may also be int; field.get boxes them, so an int value of 23 is stored as
        // the string "23".
        if ((field.getType().equals(String.class) || field.getType().equals(int.class))
            && ((field.getModifiers() & Modifier.STATIC) != 0)) {
          field.setAccessible(true);
          Object value = field.get(null);
          if (value != null) {
            final String prefix = "VERSION.";
            // The prefix keeps VERSION keys apart from Build keys, so a field named RELEASE in
            // each class gives two entries, RELEASE and VERSION.RELEASE, instead of one
            // overwriting the other.
            String fieldName = prefix + field.getName();
            fieldsAndValues.put(fieldName, value.toString());
          }
        }
      }
      return new BuildFingerprint(fieldsAndValues);
    } catch (IllegalAccessException e) {
      // Access failure is rethrown unchecked, so through AllPropertiesQuery it fails the whole
      // collection instead of giving a partial fingerprint.
      throw new RuntimeException("Exception when computing build fingerprint.", e);
    }
  }
}
