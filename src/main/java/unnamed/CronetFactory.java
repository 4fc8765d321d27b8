/*
 * Builds network engines with HTTP/2 and QUIC enabled and the given hosts added as QUIC hints,
 * either from the configurable builder or from the Java provider's builder. With the cache option
 * on, each variant uses its own subdirectory of the app cache directory, so the two never share
 * storage. A failure to create that directory or the JSON options is recorded on the logging
 * context, and the engine is still built without that setting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.io.File;
import java.util.List;

import org.chromium.net.impl.JavaCronetProvider;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static creation methods for network engines.
 */
public final class CronetFactory {
  private static final Logger LOGGER = new Logger("CronetFactory");

  /** Create cronet engine. */
  public static NetworkEngine createEngine(
      Context applicationContext,
      BaseLoggingContext loggingContext,
      boolean useHttpCache,
      List quicHosts) {
    ConfigurableEngineBuilder builder = new ConfigurableEngineBuilder(applicationContext);
    builder.enableHttp2();
    builder.enableQuic();

    // quicHosts must hold only Strings; any other element fails with ClassCastException in the
    // loop.
    for (String quicHost : (List<String>) quicHosts) {
      builder.addQuicHint(quicHost);
    }

    if (useHttpCache) {
      String cronetCacheDirectoryName = "cronet";
      Checks.checkArgument(!TextUtils.isEmpty(cronetCacheDirectoryName));
      File cronetCacheDirectory =
          new File(applicationContext.getCacheDir().getAbsolutePath(),
              cronetCacheDirectoryName);
      // mkdir creates a single level and fails if the parent is missing; an existing directory is
      // reused without calling it.
      if (!cronetCacheDirectory.isDirectory() && !cronetCacheDirectory.mkdir()) {
        loggingContext.setFlag(648);
        LOGGER.log("Failed to create Cronet cache dir");
      } else {
        builder.setStoragePath(cronetCacheDirectory.getAbsolutePath());
        try {
          // Produces the string {"QUIC":{"store_server_configs_in_properties":true}}, which is
          // handed to the builder as its experimental options.
          JSONObject experimentalOptions =
              new JSONObject()
                  .put(
                      "QUIC",
                      new JSONObject().put("store_server_configs_in_properties", true));
          String options = experimentalOptions.toString();
          builder.experimentalOptions.setOptions(options);
        } catch (JSONException e) {
          loggingContext.setFlag(648);
          LOGGER.logException(e, "Failed to create Cronet experimental options");
        }
      }
    }

    return builder.build();
  }

  /** Create java engine similar to cronet engine. */
  public static NetworkEngine createJavaEngine(
      Context applicationContext,
      BaseLoggingContext loggingContext,
      boolean useHttpCache,
      List quicHosts) {
    EngineBuilder baseBuilder = new JavaCronetProvider(applicationContext).createBuilder();
    // The Java provider's builder must be a ConfigurableEngineBuilder; storage below is set
    // through the base builder reference, which is the same object.
    ConfigurableEngineBuilder builder = (ConfigurableEngineBuilder) baseBuilder;

    builder.enableHttp2();
    builder.enableQuic();

    for (String quicHost : (List<String>) quicHosts) {
      builder.addQuicHint(quicHost);
    }

    if (useHttpCache) {
      String cronetCacheDirectoryName = "java-cronet";
      Checks.checkArgument(!TextUtils.isEmpty(cronetCacheDirectoryName));
      File cronetCacheDirectory =
          new File(applicationContext.getCacheDir().getAbsolutePath(), cronetCacheDirectoryName);
      if (!cronetCacheDirectory.isDirectory() && !cronetCacheDirectory.mkdir()) {
        loggingContext.setFlag(648);
        LOGGER.log("Failed to create Java Cronet cache dir");
      } else {
        baseBuilder.setStorageDirectory(cronetCacheDirectory.getAbsolutePath());
      }
    }

    return builder.build();
  }
}
