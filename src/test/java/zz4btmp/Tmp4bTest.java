package zz4btmp;

import static org.junit.Assert.*;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView$Adapter;
import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.chromium.net.CronetEngine;
import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class Tmp4bTest {
  static List<String> ran = new ArrayList<>();
  public static class W extends ListenableWorker {
    WorkerParameters p;
    public W(Context c, WorkerParameters p) { super(c, p); this.p = p; }
    @Override public ListenableFuture startWork() { ran.add(p.b.b("k")); return Futures.immediateFuture("ok"); }
  }

  @Test public void all() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    Notification n = new NotificationCompat.Builder(ctx).setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("T").setOngoing(true)
        .addAction(new NotificationCompat.Action.Builder(android.R.drawable.ic_dialog_info, "A", null).build()).build();
    assertEquals("T", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(1, n.actions.length);
    assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);

    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(ctx);
    List<String> got = new ArrayList<>();
    lbm.registerReceiver(new BroadcastReceiver() { public void onReceive(Context c, Intent i) { got.add(i.getAction()); } }, new IntentFilter("x"));
    assertTrue(lbm.sendBroadcast(new Intent("x")));
    assertFalse(lbm.sendBroadcast(new Intent("y")));
    assertTrue(got.isEmpty());
    ShadowLooper.idleMainLooper();
    assertEquals(1, got.size());

    WorkManagerImpl wm = WorkManagerImpl.getInstance(ctx);
    java.util.HashMap m = new java.util.HashMap(); WorkDataHelper.putValue("k", "v", m);
    WorkRequestBuilder b = new OneTimeWorkRequestBuilder(W.class); b.addTag("t"); b.setDelay(5, TimeUnit.SECONDS); b.setInputData(WorkDataHelper.fromMap(m));
    wm.enqueueUnique("u", b.build());
    assertEquals(WorkInfo.ENQUEUED, ((WorkInfo)((List)wm.getWorkInfosByTag("t").get()).get(0)).state);
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    assertEquals(List.of("v"), ran);
    assertEquals(WorkInfo.SUCCEEDED, ((WorkInfo)((List)wm.getWorkInfosByTag("t").get()).get(0)).state);

    RecyclerView rv = new RecyclerView(ctx);
    rv.setLayoutManager(new LinearLayoutManager());
    rv.setAdapter(new RecyclerView$Adapter<RecyclerView$ViewHolder>() {
      public int getItemCount() { return 3; }
      public RecyclerView$ViewHolder onCreateViewHolder(ViewGroup p, int t) { return new RecyclerView$ViewHolder(new TextView(ctx)) {}; }
      public void onBindViewHolder(RecyclerView$ViewHolder h, int pos) { ((TextView) h.itemView).setText("i" + pos); }
    });
    assertEquals(3, rv.getChildCount());
    assertEquals("i2", ((TextView) rv.getChildAt(2)).getText().toString());

    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/r", ex -> { ex.getResponseHeaders().add("Location", "/b"); ex.sendResponseHeaders(302, -1); ex.close(); });
    server.createContext("/b", ex -> { byte[] body = "hello".getBytes(); ex.sendResponseHeaders(200, body.length); ex.getResponseBody().write(body); ex.close(); });
    server.start();
    CronetEngine engine = new CronetEngine.Builder(ctx).enableHttp2(true).build();
    CountDownLatch done = new CountDownLatch(1);
    StringBuilder sb = new StringBuilder(); AtomicReference<String> redirect = new AtomicReference<>();
    ByteBuffer buf = ByteBuffer.allocateDirect(2);
    engine.newUrlRequestBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/r", new UrlRequest.Callback() {
      public void onRedirectReceived(UrlRequest r, UrlResponseInfo i, String u) { redirect.set(u); r.followRedirect(); }
      public void onResponseStarted(UrlRequest r, UrlResponseInfo i) { r.read(buf); }
      public void onReadCompleted(UrlRequest r, UrlResponseInfo i, ByteBuffer bb) { bb.flip(); while (bb.hasRemaining()) sb.append((char) bb.get()); bb.clear(); r.read(bb); }
      public void onSucceeded(UrlRequest r, UrlResponseInfo i) { sb.append("|" + i.getHttpStatusCode()); done.countDown(); }
      public void onFailed(UrlRequest r, UrlResponseInfo i, CronetException e) { sb.append("FAIL " + e); done.countDown(); }
    }, Executors.newSingleThreadExecutor()).build().start();
    assertTrue(done.await(10, TimeUnit.SECONDS));
    server.stop(0);
    assertEquals("hello|200", sb.toString());
    assertTrue(redirect.get().endsWith("/b"));

    // fragment host
    org.robolectric.android.controller.ActivityController<AppCompatActivityBase> ac = Robolectric.buildActivity(AppCompatActivityBase.class).setup();
    AppCompatActivityBase act = ac.get();
    List<String> life = new ArrayList<>();
    BaseFragment f = new BaseFragment() {
      public void onCreate(android.os.Bundle b) { life.add("create"); }
      public View onCreateView(android.view.LayoutInflater i, ViewGroup c) { life.add("view"); return new TextView(act); }
      public void F(android.os.Bundle b) { super.F(b); life.add("F"); }
      public void L() { super.L(); life.add("resume"); }
    };
    act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "tag").commit();
    act.getSupportFragmentManager().executePendingTransactions();
    assertSame(f, act.getSupportFragmentManager().findFragmentByTag("tag"));
    assertEquals(List.of("create", "view", "F", "resume"), life);
    assertNotNull(f.view.getParent());
    ac.pause().stop().destroy();
    assertNull(f.getActivity());
  }
}
