/*
 * Builds a read-only list of the Class objects for the numbered IsolatedService subclasses, from
 * IsolatedService1 through IsolatedService64. The single static method holds no state, so every
 * call builds a fresh list and no call order matters.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IsolatedServiceClasses {
  /**
   * The private constructor means the class is used only through its static method and is never
   * instantiated.
   */
  private IsolatedServiceClasses() {}

  /**
   * The return type is a raw List, so callers get no compile-time element type and must treat each
   * element as a Class<?>.
   */
  public static List getIsolatedServices() {
    // The initial capacity of 64 matches the number of adds below, so the list never has to grow.
    // A class added later still fits, because capacity is only a starting size.
    List<Class<?>> classes = new ArrayList<>(64);
    // Position follows the number in the class name: index 0 holds IsolatedService1, and index 63
    // holds IsolatedService64.
    classes.add(IsolatedService1.class);
    classes.add(IsolatedService2.class);
    classes.add(IsolatedService3.class);
    classes.add(IsolatedService4.class);
    classes.add(IsolatedService5.class);
    classes.add(IsolatedService6.class);
    classes.add(IsolatedService7.class);
    classes.add(IsolatedService8.class);
    classes.add(IsolatedService9.class);
    classes.add(IsolatedService10.class);
    classes.add(IsolatedService11.class);
    classes.add(IsolatedService12.class);
    classes.add(IsolatedService13.class);
    classes.add(IsolatedService14.class);
    classes.add(IsolatedService15.class);
    classes.add(IsolatedService16.class);
    classes.add(IsolatedService17.class);
    classes.add(IsolatedService18.class);
    classes.add(IsolatedService19.class);
    classes.add(IsolatedService20.class);
    classes.add(IsolatedService21.class);
    classes.add(IsolatedService22.class);
    classes.add(IsolatedService23.class);
    classes.add(IsolatedService24.class);
    classes.add(IsolatedService25.class);
    classes.add(IsolatedService26.class);
    classes.add(IsolatedService27.class);
    classes.add(IsolatedService28.class);
    classes.add(IsolatedService29.class);
    classes.add(IsolatedService30.class);
    classes.add(IsolatedService31.class);
    classes.add(IsolatedService32.class);
    classes.add(IsolatedService33.class);
    classes.add(IsolatedService34.class);
    classes.add(IsolatedService35.class);
    classes.add(IsolatedService36.class);
    classes.add(IsolatedService37.class);
    classes.add(IsolatedService38.class);
    classes.add(IsolatedService39.class);
    classes.add(IsolatedService40.class);
    classes.add(IsolatedService41.class);
    classes.add(IsolatedService42.class);
    classes.add(IsolatedService43.class);
    classes.add(IsolatedService44.class);
    classes.add(IsolatedService45.class);
    classes.add(IsolatedService46.class);
    classes.add(IsolatedService47.class);
    classes.add(IsolatedService48.class);
    classes.add(IsolatedService49.class);
    classes.add(IsolatedService50.class);
    classes.add(IsolatedService51.class);
    classes.add(IsolatedService52.class);
    classes.add(IsolatedService53.class);
    classes.add(IsolatedService54.class);
    classes.add(IsolatedService55.class);
    classes.add(IsolatedService56.class);
    classes.add(IsolatedService57.class);
    classes.add(IsolatedService58.class);
    classes.add(IsolatedService59.class);
    classes.add(IsolatedService60.class);
    classes.add(IsolatedService61.class);
    classes.add(IsolatedService62.class);
    classes.add(IsolatedService63.class);
    classes.add(IsolatedService64.class);
    // The wrapper makes add, remove and set throw UnsupportedOperationException, so callers cannot
    // change the list they receive.
    return Collections.unmodifiableList(classes);
  }
}
