package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Provides the shared preferences used by hygiene.
 */
public class HygieneModule {
  SharedPreferences provideHygienePreferences(Context context) {
    // Renaming this file would orphan previously stored hygiene preferences.
    return context.getSharedPreferences("hygienePreferences", Context.MODE_PRIVATE);
  }
}
