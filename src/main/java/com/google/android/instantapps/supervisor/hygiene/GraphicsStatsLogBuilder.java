/*
 * Assembles a GraphicsStatsLog from every serialized Stats file in the app's graphics_stats_proto
 * directory and tags it with the GL renderer name from GPU info.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.properties.GpuInfo;
import com.google.android.instantapps.compat.queries.GpuInfoQuery;
import com.google.android.instantapps.util.FileUtil;
import com.google.android.wh.proto.nano.GraphicsStatsLog;
import com.google.android.wh.proto.nano.GraphicsStatsLog$Stats;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;

/** Class to help build {@link GraphicsStatsLog} objects. */
public class GraphicsStatsLogBuilder {
  private final Logger logger = new Logger("GraphicsStatsLogBuilder");
  private final Context context;
  private final GpuInfoQuery gpuInfoQuery;

  @Inject
  public GraphicsStatsLogBuilder(Context context, GpuInfoQuery gpuInfoQuery) {
    this.context = context;
    this.gpuInfoQuery = gpuInfoQuery;
  }

  public GraphicsStatsLog buildLog() throws IOException {
    File statsDir = new File(context.getFilesDir(), "graphics_stats_proto");
    File[] statsFiles = statsDir.listFiles();
    // listFiles returns null when the directory is absent or unreadable, so no log is built. An
    // empty directory instead gives a log with a zero-length stats array.
    if (statsFiles == null) {
      return null;
    }
    GraphicsStatsLog log = new GraphicsStatsLog();
    log.stats = new GraphicsStatsLog$Stats[statsFiles.length];
    for (int i = 0; i < statsFiles.length; i++) {
      // One Stats entry per file, in listFiles order, which is unspecified. A file that fails to
      // read or parse throws an IOException and aborts the whole log.
      log.stats[i] = MessageNano.mergeFrom(new GraphicsStatsLog$Stats(), FileUtil.readBytes(statsFiles[i]));
    }

    GpuInfo gpuInfo = gpuInfoQuery.execute();
    try {
      log.glRenderer = gpuInfo.asJSON().getString("gl_renderer");
    } catch (JSONException e) {
      // A missing gl_renderer key only leaves glRenderer unset; the stats are still returned.
      logger.e(e, "Failed to get gl_renderer info");
    }

    return log;
  }
}
