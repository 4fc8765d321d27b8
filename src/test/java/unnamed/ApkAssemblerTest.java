package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: an archive update by patch, assembled from the stripped archive and the patch archive. */
@RunWith(RobolectricTestRunner.class)
public class ApkAssemblerTest {

  /** A component whose bytes are its range of the patch archive (number 5: copy). */
  private static ClientRequest copied(long patchOffset, long length, long apkOffset) {
    MessageBuilder range = Endpoint.DEFAULT_INSTANCE.createBuilder();
    range.copyOnWrite();
    ((Endpoint) range.instance).offset = patchOffset;
    ((Endpoint) range.instance).length = length;
    MessageBuilder builder = ClientRequest.defaultInstance.createBuilder();
    builder.copyOnWrite();
    ClientRequest request = (ClientRequest) builder.instance;
    request.flags = 5;
    request.destination = (Endpoint) range.build();
    request.startTime = apkOffset;
    return (ClientRequest) builder.build();
  }

  @Test
  public void componentsFillTheirRangesBetweenTheStrippedArchiveBytes() throws Exception {
    LoggingContext log = (LoggingContext) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {LoggingContext.class}, (proxy, method, args) -> null);
    StreamPipeline pipeline = new StreamPipeline(new StreamLogger(),
        new StreamConfiguration(null, () -> ItemListMessage.defaultInstance, () -> 0, () -> 0),
        new StreamBufferer(null), null, null);
    ApkAssembler assembler = new ApkAssembler(RuntimeEnvironment.getApplication(),
        MoreExecutors.newDirectExecutorService(), null, null, null, false, pipeline, false, null);
    InputStream apk = (InputStream) assembler.assembleStream(AssemblyStreamMetadata.of("app-1", "id"),
        Futures.immediateFuture(new ByteArrayInputStream("abcd".getBytes())),
        new StreamArchiveSource(new ByteArrayInputStream("xyz".getBytes())),
        Arrays.asList(copied(0, 2, 2), copied(2, 1, 5)), log).get();
    assertEquals("abxyczd", new String(ByteStreams.toByteArray(apk)));
  }
}
