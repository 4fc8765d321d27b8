/*
 * Turns the static GoogleSignatureVerifier lookup into an instance method, so callers depend on an
 * object rather than on a static call.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;

import com.google.android.gms.common.GoogleSignatureVerifier;

/** Instance wrapper around the static {@link GoogleSignatureVerifier#getInstance(Context)}. */
public class GoogleSignatureVerifierFactory {

  GoogleSignatureVerifierFactory() {}

  GoogleSignatureVerifier getInstance(Context context) {
    return GoogleSignatureVerifier.getInstance(context);
  }
}
