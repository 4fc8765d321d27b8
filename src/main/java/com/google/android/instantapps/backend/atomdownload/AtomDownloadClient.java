package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.common.atom.AtomId;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.OutputStream;
import java.util.concurrent.Future;

/**
 * Responsible for downloading atoms.
 */
public interface AtomDownloadClient {
  /** Downloads an atom given an atom URL and returns a future. */
  Future<Void> downloadAtom(
      AtomId atomId,
      String atomUrl,
      OutputStream atomOutputStream,
      LoggingContext loggingContext)
      ;
}
