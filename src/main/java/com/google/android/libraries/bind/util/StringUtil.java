/*
 * Hashes a string's chars into a long, base 63.
 */
package com.google.android.libraries.bind.util;

public class StringUtil {

  public static long getLongHash(String string) {
    long h = 0;
    int len = string.length();

    for (int i = 0; i < len; i++) {
      // For "ab": 97*63+98 = 6209; long overflow wraps.
      h = (h * 63) + string.charAt(i);
    }
    return h;
  }
}
