package com.google.android.instantapps.common.atom;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Utilities for specifying the format of Atom files/resources in storage.
 */
public class AtomFileSpec {

  /**
   * Regex of strings that will not be changed when encoding atom names.
   */
  private static final Pattern ALLOWED_UNCHANGED_ATOM_REGEX = Pattern.compile("[A-Za-z0-9-_.]+");

  /**
   * Returns a safe atom name for use in a file system.
   *
   * An empty atom name is replaced by "unnamedAtom". An atom name that includes a character
   * outside the set matched by ALLOWED_UNCHANGED_ATOM_REGEX is encoded as ':' followed by the
   * Base64 url encoding of its UTF-8 bytes.
   *
   * @param  atomName   The name of the atom.
   * @return A string that can be created as a raw file, directory, or blob on the file system
   *         or in a blob store.
   */
  public static String getFileSystemSafeAtomName(String atomName) {
    // The empty string is handled as a special case.
    if (atomName.isEmpty()) {
      // The placeholder matches the allowed pattern, so it is returned unchanged.
      atomName = "unnamedAtom";
    }
    // Encode any atom name containing characters that are not allowed unchanged.
    if (!ALLOWED_UNCHANGED_ATOM_REGEX.matcher(atomName).matches()) {
      // ':' is outside the allowed set, so encoded names cannot equal unchanged ones. For example,
      // "a b" has UTF-8 bytes 61 20 62 and becomes ":YSBi". URL_SAFE avoids '/' and '+', and there
      // are no line breaks or '=' padding.
      return ":" + Base64.encodeToString(atomName.getBytes(StandardCharsets.UTF_8),
          Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    } else {
      return atomName;
    }
  }
}
