/*
 * Takes AtomProvider out of the component's atom loader by reflection on its atomProvider field.
 * It calls fetchAtoms for a route whose atom app depends on feature and base, where feature also
 * depends on base. A local server returns the same small zip for every path and records each
 * requested atom name. Callbacks push into a blocking queue, so the test thread waits up to five
 * seconds for the dependency list and then for the fetched paths; a failure would arrive as the
 * exception instead and fail the equality checks.
 */
package com.google.android.instantapps.supervisor.atom;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.instantapps.common.atom.AtomReference;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;

/** AtomProvider.fetchAtoms, as the component builds it, against an atom server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AtomProviderTest {

  @Test
  public void sharedDependencyIsFetchedOnceBaseFirst() throws Exception {
    // Every atom's body is this zip with a single empty classes.dex entry; the try block closes it
    // so the archive is complete before apk.size() is read.
    ByteArrayOutputStream apk = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(apk)) {
      zip.putNextEntry(new ZipEntry("classes.dex"));
    }
    // Server threads append while the test thread later reads, hence a copy-on-write list.
    List<String> asked = new CopyOnWriteArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/atom/", exchange -> {
      // substring(6) strips "/atom/", so /atom/base records base.
      asked.add(exchange.getRequestURI().getPath().substring(6));
      exchange.sendResponseHeaders(200, apk.size());
      exchange.getResponseBody().write(apk.toByteArray());
      exchange.close();
    });
    server.start();
    String atoms = "http://127.0.0.1:" + server.getAddress().getPort() + "/atom/";
    // The route's atom "app" needs "feature" and "base"; "feature" needs "base" too.
    List<AtomInfo> infos = Arrays.asList(
        new AtomInfo("app", atoms + "app", new String[] {"feature", "base"}, null, 0, null, false),
        new AtomInfo("feature", atoms + "feature", new String[] {"base"}, null, 0, null, false),
        new AtomInfo("base", atoms + "base", null, null, 0, null, false));
    AppInfo appInfo = new AppInfo("com.example.app", "1", new ArrayList<>(), infos,
        new ArrayList<>(), 7, null, new byte[0]);
    InstantAppPreLaunchInfo info = new InstantAppPreLaunchInfo(2, null, true, null, null, appInfo,
        new Route(null, 0, null, null, null, "app", null), false, null, null, 7, 0, null, null, null);
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(app);
    Object downloader = component.atomLoaderProvider.get();
    Field field = downloader.getClass().getDeclaredField("atomProvider");
    // setAccessible lets the test read the field whatever its access; renaming the field makes
    // getDeclaredField throw NoSuchFieldException.
    field.setAccessible(true);
    LinkedBlockingQueue<Object> heard = new LinkedBlockingQueue<>();
    ((AtomProvider) field.get(downloader)).fetchAtoms(info, 7, new byte[0],
        component.getLoggingContext(), new AtomProvider.FetchAtomsCallbacks() {
          // Names come from each reference's atom id, in the order the provider resolved them.
          @Override public void onDependenciesCalculated(List<AtomReference> atoms) {
            List<String> names = new ArrayList<>();
            for (AtomReference atom : atoms) {
              names.add(atom.getAtomId().getAtomName());
            }
            heard.add(names);
          }

          @Override public void onAtomsFetched(List<String> atomPaths) {
            heard.add(atomPaths.size());
          }

          @Override public void onFailure(Exception e) {
            heard.add(e);
          }
        });
    // base comes first and feature before app, and base appears once although both app and feature
    // list it: dependencies come before their dependents, and duplicates are merged.
    assertEquals(Arrays.asList("base", "feature", "app"), heard.poll(5, TimeUnit.SECONDS));
    // One path per distinct atom: three, although base is named in two dependency lists.
    assertEquals(3, heard.poll(5, TimeUnit.SECONDS));
    // The server saw each atom requested exactly once, in the same base-first order.
    assertEquals(Arrays.asList("base", "feature", "app"), asked);
    server.stop(0);
  }
}
