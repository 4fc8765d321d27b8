/*
 * Gives ApkAssembler a stripped archive and a patch archive as streams, plus a list of requests
 * saying where each component's bytes come from and where they go, then reads the assembled
 * archive back. Work submitted to the direct executor runs on the calling thread, and the logging
 * context is a proxy that answers null. The first test copies ranges of the patch archive. The
 * second applies a brotli-compressed bsdiff patch to a component of an archive kept in local
 * storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An archive update by patch, assembled from the stripped archive and the patch archive. */
@RunWith(RobolectricTestRunner.class)
public class ApkAssemblerTest {

  /** A component whose bytes are its range of the patch archive (number 5: copy). */
  private static ClientRequest copied(long patchOffset, long length, long apkOffset) {
    // Each message is built by copying its builder's instance before writing fields into it. The
    // Endpoint holds the component's offset and length within the patch archive.
    MessageBuilder range = Endpoint.DEFAULT_INSTANCE.createBuilder();
    range.copyOnWrite();
    ((Endpoint) range.instance).offset = patchOffset;
    ((Endpoint) range.instance).length = length;
    MessageBuilder builder = ClientRequest.defaultInstance.createBuilder();
    builder.copyOnWrite();
    ClientRequest request = (ClientRequest) builder.instance;
    request.flags = 5;
    request.destination = (Endpoint) range.build();
    // startTime carries the offset in the assembled archive where the component's bytes begin.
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
    // Patch bytes "xyz": copied(0, 2, 2) puts "xy" at offset 2 and copied(2, 1, 5) puts "z" at
    // offset 5. The stripped bytes "abcd" fill the remaining positions in order, giving a b x y c
    // z d.
    InputStream apk = (InputStream) assembler.assembleStream(AssemblyStreamMetadata.of("app-1", "id"),
        Futures.immediateFuture(new ByteArrayInputStream("abcd".getBytes())),
        new StreamArchiveSource(new ByteArrayInputStream("xyz".getBytes())),
        Arrays.asList(copied(0, 2, 2), copied(2, 1, 5)), log).get();
    // The output length is the stripped length, 4, plus the copied lengths, 2 and 1, so 7 bytes.
    assertEquals("abxyczd", new String(ByteStreams.toByteArray(apk)));
  }

  @Test
  public void brotliPatchIsAppliedToTheComponentOfTheStoredArchive() throws Exception {
    LoggingContext log = (LoggingContext) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {LoggingContext.class}, (proxy, method, args) -> null);
    StreamPipeline pipeline = new StreamPipeline(new StreamLogger(),
        new StreamConfiguration(null, () -> ItemListMessage.defaultInstance, () -> 0, () -> 0),
        new StreamBufferer(null), null, null);
    // The stored archive holds the old component bytes "ab". Its name carries the spec's package
    // name, source id and version: app, 1 and 2.
    File archives = Files.createTempDirectory("archives").toFile();
    Files.write(new File(archives, "app_1_2").toPath(), "ab".getBytes());
    // BSDIFF43 patch of "ab" to "bc": size 2; one control entry (add 2, copy 0, seek 0); diff 1 1.
    ByteBuffer bsdiff = ByteBuffer.allocate(50).order(ByteOrder.LITTLE_ENDIAN);
    // bsdiff adds the two diff bytes to the old bytes, a+1 and b+1, which gives "bc".
    bsdiff.put("ENDSLEY/BSDIFF43".getBytes()).putLong(2).putLong(2).putLong(0).putLong(0)
        .put(new byte[] {1, 1});
    // Brotli stream: one uncompressed meta-block of the 50 bytes, then the empty last one.
    ByteArrayOutputStream brotli = new ByteArrayOutputStream();
    brotli.write(new byte[] {0x10, 0x03, 0x10});
    brotli.write(bsdiff.array());
    brotli.write(3);
    MessageBuilder spec = ApkSpec.defaultInstance.createBuilder();
    spec.copyOnWrite();
    ((ApkSpec) spec.instance).packageName = "app";
    ((ApkSpec) spec.instance).sourceId = "1";
    ((ApkSpec) spec.instance).version = 2;
    // The source endpoint covers the 2 bytes of the stored component.
    MessageBuilder base = Endpoint.DEFAULT_INSTANCE.createBuilder();
    base.copyOnWrite();
    ((Endpoint) base.instance).length = 2;
    MessageBuilder patch = Endpoint.DEFAULT_INSTANCE.createBuilder();
    // The patch endpoint spans the whole brotli stream: 3 leading bytes, 50 bytes of patch and the
    // final byte, 54 in all.
    patch.copyOnWrite();
    ((Endpoint) patch.instance).length = brotli.size();
    MessageBuilder builder = ClientRequest.defaultInstance.createBuilder();
    builder.copyOnWrite();
    ClientRequest request = (ClientRequest) builder.instance;
    // Number 6 is code 7: a brotli-compressed bsdiff patch.
    request.flags = 6;
    request.source = (Endpoint) base.build();
    request.header = (ApkSpec) spec.build();
    request.destination = (Endpoint) patch.build();
    // startTime 1 places the patched component after the stripped archive's first byte.
    request.startTime = 1;
    ApkAssembler assembler = new ApkAssembler(RuntimeEnvironment.getApplication(),
        MoreExecutors.newDirectExecutorService(), null,
        new StorageWrapper(new LocalArchiveStorage(archives, true, new ArchiveLock())), null, false,
        pipeline, false, new BsDiffConfig(() -> 0.0, () -> 0));
    // The stripped bytes "xy" with "bc" inserted at offset 1 give "xbcy".
    InputStream apk = (InputStream) assembler.assembleStream(AssemblyStreamMetadata.of("app-2", "id"),
        Futures.immediateFuture(new ByteArrayInputStream("xy".getBytes())),
        new StreamArchiveSource(new ByteArrayInputStream(brotli.toByteArray())),
        Arrays.asList(builder.build()), log).get();
    assertEquals("xbcy", new String(ByteStreams.toByteArray(apk)));
  }
}
