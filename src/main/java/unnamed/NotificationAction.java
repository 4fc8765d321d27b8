/*
 * Holds one notification action and resolves its icon. The constructor reads the icon's type,
 * taking it from IconCompat field b, or, when that is -1, from the wrapped platform Icon. It
 * stores a resource id only for type 2. getIconCompat can later rebuild an IconCompat from that id
 * when none is held.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.IconCompat;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds the icon, title, intent, extras and remote inputs of a notification action.
 */
public final class NotificationAction {
  private IconCompat iconCompat;

  @Deprecated public int iconResId;

  public final PendingIntent actionIntent;

  public final CharSequence title;

  public final boolean showsUserInterface;

  final Bundle extras;

  public final RemoteInput[] remoteInputs;
  boolean allowGeneratedReplies = true;

  public final IconCompat getIconCompat() {
    // An icon is built lazily from iconResId only when none is held. With an id of 0 this returns
    // null.
    if (iconCompat == null) {
      int resId = iconResId;
      if (resId != 0) {
        iconCompat = IconCompat.c(resId);
      }
    }
    return iconCompat;
  }

  public NotificationAction(
      IconCompat icon,
      CharSequence title,
      PendingIntent actionIntent,
      Bundle extras,
      RemoteInput[] remoteInputs,
      boolean showsUserInterface,
      boolean allowGeneratedReplies) {
    iconCompat = icon;
    // A null icon throws NullPointerException here.
    int iconType = iconCompat.b;
    // -1 marks an IconCompat that wraps a platform Icon held in field c, so the type must come
    // from that Icon.
    if (iconType == -1) {
      Icon ic = (Icon) iconCompat.c;
      // Icon.getType is public from API 28. Older releases reach it through reflection.
      if (Build.VERSION.SDK_INT >= 28) {
        iconType = ic.getType();
      } else {
        try {
          Method method = ic.getClass().getMethod("getType", new Class[0]);
          iconType = (int) method.invoke(ic, new Object[0]);
        } catch (IllegalAccessException e) {
          Log.e(
              "IconCompat",
              "Unable to get icon type " + ic,
              e);
          iconType = -1;
        } catch (InvocationTargetException e2) {
          Log.e(
              "IconCompat",
              "Unable to get icon type " + ic,
              e2);
          iconType = -1;
        } catch (NoSuchMethodException e3) {
          Log.e(
              "IconCompat",
              "Unable to get icon type " + ic,
              e3);
          iconType = -1;
        }
      }
    }
    // Type 2 is the platform Icon resource type. Only then is iconResId filled from
    // iconCompat.a(); other types leave it at 0.
    if (iconType == 2) {
      iconResId = iconCompat.a();
    }
    this.title = TextLimiter.limitLength(title);
    this.actionIntent = actionIntent;
    this.extras = extras;
    this.remoteInputs = remoteInputs;
    this.showsUserInterface = showsUserInterface;
    this.allowGeneratedReplies = allowGeneratedReplies;
  }


}
