/*
 * Runs the Cronet download listener against a local HTTP server on a free port. /atom returns
 * 10000 random bytes from a fixed seed, and any other path returns 404 with no body. Each test
 * builds a real Cronet engine, starts one request, and checks what awaitResponse yields.
 */
package com.google.android.instantapps.backend.atomdownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Random;
import org.chromium.net.CronetEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Cronet download is gathered from Cronet's direct buffers; 4xx/5xx fail it. */
@RunWith(RobolectricTestRunner.class)
public class AtomDownloadCronetRequestListenerTest {
  private final byte[] body = new byte[10000];
  private HttpServer server;

  @Before
  public void setUp() throws IOException {
    // A fixed seed keeps the body the same on every run, so failures reproduce.
    new Random(1).nextBytes(body);
    // Port 0 lets the system pick a free port, which download() reads back from the server
    // address.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      boolean found = exchange.getRequestURI().getPath().equals("/atom");
      // Length -1 sends the 404 with no body; 10000 sets the Content-Length for the found case.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
      try (OutputStream out = exchange.getResponseBody()) {
        if (found) {
          out.write(body);
        }
      }
    });
    server.start();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  private AtomDownloadCronetRequestListener download(String path) {
    // LoggingContext stub: default methods run their own bodies and every other call returns null.
    LoggingContext context = (LoggingContext) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {LoggingContext.class},
        (proxy, method, args) -> method.isDefault()
            ? InvocationHandler.invokeDefault(proxy, method, args) : null);
    AtomDownloadCronetRequestListener listener = new AtomDownloadCronetRequestListener(context);
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
    // Runnable::run is a direct executor, so listener callbacks run on whatever thread delivers
    // them.
    new CronetEngine.Builder(RuntimeEnvironment.getApplication()).build()
        .newUrlRequestBuilder(url, listener, Runnable::run).build().start();
    return listener;
  }

  @Test
  public void bodyReadInChunks_isWholeResponse() throws IOException {
    // Compares byte for byte, so any lost, duplicated or reordered chunk fails.
    assertArrayEquals(body, download("/atom").awaitResponse().readAllBytes());
  }

  @Test
  public void notFound_failsDownload() {
    // A 404 must show up as an IOException from awaitResponse, not as an empty body.
    assertThrows(IOException.class, () -> download("/missing").awaitResponse());
  }
}
