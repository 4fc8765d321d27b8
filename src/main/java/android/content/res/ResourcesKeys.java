/*
 * Returns the resource directory held in a ResourcesKey, read by reflection on API levels below 24
 * and by direct field access from 24 onward.
 */
package android.content.res;

import android.os.Build;

import java.lang.reflect.Field;

public class ResourcesKeys {
  public static String getResDir(ResourcesKey key) {
    if (Build.VERSION.SDK_INT < 24) {
      try {
        Field field = ResourcesKey.class.getDeclaredField("mResDir");
        field.setAccessible(true);
        return (String) field.get(key);
      } catch (ReflectiveOperationException e) {
        // Any reflective failure is wrapped with its cause.
        throw new IllegalStateException("ResourcesKeys contain incompatible interfaces.", e);
      }
    }
    return key.mResDir;
  }
}
