/*
 * Wraps a Parcelable object so it can cross a Parcel. One constructor builds it reflectively from
 * a long, the other reads it back from a Parcel, and writeToParcel writes the held object as a
 * nested Parcelable.
 */
package com.google.android.instantapps.supervisor.gpu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.ReflectionException;
import unnamed.WindowBufferContainerCreator;

public class WindowBufferContainer implements Parcelable {

  public static final Parcelable.Creator CREATOR = new WindowBufferContainerCreator();

  /**
   * This is the constructor signature looked up on the target class, and it must match the
   * five-element argument array built in the long constructor, order included.
   */
  private static final Class[] PARAM_TYPES = {int.class, int.class, int.class, int.class, long.class};

  public final Object graphicBuffer;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable((Parcelable) graphicBuffer, i);
  }

  public WindowBufferContainer(long value) {
    try {
      this.graphicBuffer = ReflectionUtils.newInstanceByName(
          "android.view.GraphicBuffer",
          PARAM_TYPES,
          new Object[] {0, 0, 0, 0, value});
    } catch (ReflectionException e) {
      throw new RuntimeException("Unable to instantiate GraphicBuffer java object", e);
    }
  }

  public WindowBufferContainer(Parcel parcel) {
    this.graphicBuffer = parcel.readParcelable(ClassLoader.getSystemClassLoader());
  }
}
