/*
 * Opens a parser over the compiled AndroidManifest.xml inside an archive file, and reports each
 * failure as a ManifestParseException.
 */
package com.google.android.instantapps.common.manifest;

import android.content.res.AssetManager;
import android.content.res.AssetManagers;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

import unnamed.Inject;
import unnamed.ManifestParseException;

public class ManifestExtractor {
  @Inject
  public ManifestExtractor() {
  }

  public static XmlPullParser openManifestParser(File file) throws ManifestParseException {
    try {
      AssetManager manager = AssetManagers.newAssetManager();
      // addAssetPath returns a cookie for the added archive, or 0 when it cannot be added;
      // openXmlResourceParser uses the cookie to read from that archive only.
      int addAssetPath = manager.addAssetPath(file.getPath());
      if (addAssetPath != 0) {
        return manager.openXmlResourceParser(addAssetPath, "AndroidManifest.xml");
      }
      throw new ManifestParseException("Failed to add resources to asset path.");
    } catch (IOException e) {
      throw new ManifestParseException("Failed to read AndroidManifest.xml", e);
    }
  }
}
