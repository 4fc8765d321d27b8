package com.google.android.instantapps.supervisor.config;

import android.content.Context;

import com.google.android.instantapps.supervisor.proto.nano.Config;

import java.io.IOException;

/** {@link ConfigSource} serves {@link Config} proto from different sources. */
public interface ConfigSource {

  /**
   * Returns the serialized proto.
   *
   * @param context the {@link Context} to use when reading the config.
   * @return the {@link Config} proto to be used to configure the supervisor.
   * @throws IOException if the config cannot be loaded.
   */
  Config getConfig(Context context) throws IOException;
}
