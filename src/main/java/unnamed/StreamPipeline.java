/*
 * Decides how to buffer a stream from its identifier, then wraps it. openStream scans the flag
 * rules first, and the first match wins. A rule applies when its first list contains the tag and
 * either its regex list is empty or one regex matches the whole data. Without a match, fixed
 * defaults keyed by tag apply. applyTransforms wraps the stream for logging, buffers it, then
 * wraps the buffered stream again under "@BUFFERED__" plus the tag.
 */
package unnamed;

import java.util.List;

import android.app.ApplicationErrorReport;
import android.system.ErrnoException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public final class StreamPipeline {
  private final StreamLogger streamLogger;

  private final StreamConfiguration config;

  private final HeapPipeFactory primaryFactory;
  private final SwappablePipeFactory alternateFactory;

  private final StreamBufferer bufferFactory;

  @InjectConstructor
  public StreamPipeline(StreamLogger streamLogger, StreamConfiguration streamConfiguration,
      StreamBufferer bufferFactory, HeapPipeFactory primaryFactory,
      SwappablePipeFactory alternateFactory) {
    this.streamLogger = streamLogger;
    this.config = streamConfiguration;
    this.bufferFactory = bufferFactory;
    this.primaryFactory = primaryFactory;
    this.alternateFactory = alternateFactory;
  }

  public final InputStream openStream(
      StreamIdentifier streamIdentifier, InputStream inputStream, LoggingContext loggingContext) {
    BufferConfiguration pipeConfig;

    StreamConfiguration config = this.config;
    StreamIdentifier identifier = streamIdentifier;
    for (ComposedMessage message : (List<ComposedMessage>) config.streamConfig.items) {

      PairListMessage pair = message.first;

      if (pair == null || !pair.firstItems.contains(identifier.streamTag)) {
        continue;
      }

      if (pair.secondItems.size() == 0) {
        // A rule with no second message uses the default pair, which mapBufferConfig maps like any
        // other pair.
        IntPairMessage secondMessage = (message.second != null) ? message.second : IntPairMessage.defaultInstance;
        pipeConfig = StreamConfiguration.mapBufferConfig(secondMessage);
        return applyTransforms(streamIdentifier, inputStream, loggingContext, pipeConfig);
      }
      for (String regex : (List<String>) pair.secondItems) {
        if (Pattern.compile(regex).matcher(identifier.streamData).matches()) {
          IntPairMessage pairMessage = (message.second != null)
              ? message.second
              : IntPairMessage.defaultInstance;
          pipeConfig = StreamConfiguration.mapBufferConfig(pairMessage);
          return applyTransforms(streamIdentifier, inputStream, loggingContext, pipeConfig);
        }
      }
    }

    // Fallback when no rule matched. buffered-download takes its size from the strategy for this
    // data, assemble-components uses config.bufferSize, and inflated-source-stream uses
    // config.bufferType as the size. Any other tag gets (0, 0), meaning no buffering.
    switch (identifier.streamTag) {
      case "buffered-download":
        int bufferSize = config.sourceConfig.getBufferSize(identifier.streamData);
        pipeConfig = BufferConfiguration.of(bufferSize, 1);
        break;
      case "assemble-components":
        pipeConfig = BufferConfiguration.of(config.bufferSize, 1);
        break;
      case "inflated-source-stream":
        pipeConfig = BufferConfiguration.of(config.bufferType, 1);
        break;
      default:
        pipeConfig = BufferConfiguration.of(0, 0);
        break;
    }
    return applyTransforms(streamIdentifier, inputStream, loggingContext, pipeConfig);
  }

  public final InputStream applyTransforms(StreamIdentifier streamIdentifier,
      InputStream inputStream, LoggingContext loggingContext, BufferConfiguration pipeConfig) {
    InputStream stream = inputStream;
    stream =
        streamLogger.wrap(stream, streamIdentifier.streamTag, streamIdentifier.streamData, loggingContext);

    InputStream bufferedStream;

    try {
      switch (pipeConfig.bufferType) {
        case 0:
          // Type 0 returns the stream with only the logging wrap and no "@BUFFERED__" wrap.
          return stream;
        case 1:
          bufferedStream = bufferFactory.buffer(primaryFactory, stream, pipeConfig.bufferSize, loggingContext);
          break;
        default:
          bufferedStream = bufferFactory.buffer(alternateFactory, stream, pipeConfig.bufferSize, loggingContext);
          break;
      }
      bufferedStream = streamLogger.wrap(bufferedStream, "@BUFFERED__"
              + streamIdentifier.streamTag, streamIdentifier.streamData,
          loggingContext);
    } catch (IOException | ErrnoException e) {
      // If buffering fails, event 731 is logged with the exception and the logged, unbuffered
      // stream is returned, so the read can still go ahead.
      LogEventBuilder logEventBuilder = LogEvent.builderFor(731);
      logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
      loggingContext.setLoggingListener(logEventBuilder.build());
      return stream;
    }
    return bufferedStream;
  }
}
