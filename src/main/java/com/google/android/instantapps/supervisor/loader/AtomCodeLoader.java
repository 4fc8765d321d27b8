package com.google.android.instantapps.supervisor.loader;

import unnamed.AtomLoadException;

/** A class loader of the app that takes the code of each atom as the atom is loaded. */
public interface AtomCodeLoader {

  /** Adds the code at the given path; a path already added is ignored. */
  void addAtomPath(String atomPath) throws AtomLoadException;
}
