/*
 * Runs as a hygiene step that asks a builder for a graphics stats log and records it as event 1336
 * through the hygiene context's logging, but only when the platform and a runtime flag allow it.
 * No state is kept between passes, so each execute call builds a fresh log.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;
import android.os.Build;

import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.nano.GraphicsStatsLog;
import com.google.android.wh.proto.nano.WhProto;

import javax.inject.Inject;

/**
 * Logs capture information obtained via GraphicsStats.
 */
public class LogGraphicsStatsStep extends HygieneStep {

  private final GraphicsStatsLogBuilder graphicsStatsLogBuilder;
  private final SafePhenotypeFlag<Boolean> enableGraphicsStatsCollectionFlag;

  @Inject
  public LogGraphicsStatsStep(
      Context context,
      GraphicsStatsLogBuilder graphicsStatsLogBuilder,
      SafePhenotypeFlag<Boolean> enableGraphicsStatsCollectionFlag) {
    this.graphicsStatsLogBuilder = graphicsStatsLogBuilder;
    this.enableGraphicsStatsCollectionFlag = enableGraphicsStatsCollectionFlag;
  }

  @Override
  public void execute(HygieneContext hygieneContext) throws Exception {
    // The version check comes first, so on platforms below API 23 the flag is never read; on API
    // 23 or later a false flag also skips the step.
    if (Build.VERSION.SDK_INT < 23 || !enableGraphicsStatsCollectionFlag.get()) {
      // NO-OP if GraphicsStats isn't available on this platform or if the phenotype flag is off.
      return;
    }
    GraphicsStatsLog graphicsstatsLog = graphicsStatsLogBuilder.buildLog();
    // A null log from the builder means nothing is logged for this pass.
    if (graphicsstatsLog != null) {
      WhProto.EventMetadata eventMetadata = new WhProto.EventMetadata();
      eventMetadata.graphicsstatsLog = graphicsstatsLog;
      LogEvent logEvent =
          new LogEvent.Builder(1336)
              .eventMetadata(eventMetadata)
              .build();
      hygieneContext.baseLoggingContext.logEvent(logEvent);
    }
  }

}
