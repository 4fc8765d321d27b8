/*
 * Rewrites the package name in an EditorInfo argument to the supervisor's fixed package name,
 * changing the passed object in place.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import android.content.pm.PackageInfo;
import android.view.inputmethod.EditorInfo;

import com.google.android.instantapps.config.api.ServiceProxyParameterTransform;

/** Used for transforming editor attributes if the field is non null. */
public class EditorAttributesTransformer implements ServiceProxyParameterTransform<EditorInfo> {

  public EditorAttributesTransformer() {}

  @Override
  public EditorInfo transform(PackageInfo packageInfo, EditorInfo value) {
    // A null EditorInfo is returned as null rather than failing.
    if (value != null) {
      value.packageName = "com.google.android.instantapps.supervisor";
    }
    return value;
  }
}
