/*
 * Checks how app-thread transactions in the config are grouped. getTransactionsByCode returns a
 * SparseArray keyed by handler type, and each key holds TransactionInfo entries with the
 * transaction name, transaction type and code. codeOf turns a name into its code and throws
 * ReflectiveException for a name that does not exist. The bundled-config test then runs
 * AppThreadReplacer until it stops at the native library load, which shows the parsed table is
 * usable.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.IActivityManager;
import android.os.IBinder;
import android.util.SparseArray;
import org.robolectric.RuntimeEnvironment;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectiveException;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AppComponent;
import unnamed.AppThreadHolder;
import unnamed.AppThreadReplacer;
import unnamed.GeneratedMessageBuilder;
import unnamed.LabeledProtoMessage;
import unnamed.ListProtoMessage;
import unnamed.ProtoHelper;
import unnamed.ProtoList;
import unnamed.SupervisorComponentHolder;

/**
 * Config transactions grouped by handler type, with the platform's transaction codes; the
 * bundled ones let AppThreadReplacer build its handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppThreadTransactionParserTest {

  /**
   * Fills a proto message through its builder: the consumer writes fields straight onto the
   * builder's instance. Both casts are unchecked, so the T the caller picks must match the
   * prototype's message type.
   */
  private static <T> T build(ProtoHelper prototype, java.util.function.Consumer<T> fill) {
    GeneratedMessageBuilder builder = prototype.createBuilder();
    builder.copyOnWrite();
    fill.accept((T) builder.instance);
    return (T) builder.build();
  }

  @Test
  public void bundledConfigIsReadFromItsResourceId() throws Exception {
    // The single-argument overload reads the bundled config out of the application's resources.
    SparseArray<Set<AppThreadTransactionParser.TransactionInfo>> byType =
        new AppThreadTransactionParser(new ReflectionUtils())
            .getTransactionsByCode(RuntimeEnvironment.getApplication());
    // Eight handler types; the lifecycle group (5) carries scheduleTransaction as the relaunch
    // that AppThreadReplacer looks for, under the platform's own code.
    assertEquals(8, byType.size());
    // next() takes whichever entry the set yields first. The asserts therefore rely on
    // scheduleTransaction being the lifecycle group's only entry.
    AppThreadTransactionParser.TransactionInfo lifecycle = byType.get(5).iterator().next();
    assertEquals("TRANSACTION_scheduleTransaction", lifecycle.transactionName);
    assertEquals(6, lifecycle.transactionType);
    assertEquals(54, lifecycle.code);

    // With it AppThreadReplacer builds its handler table and the new app thread, and stops at
    // loading libsyscall (host). The platform's activity service (host) stands in as an empty one.
    ShadowServiceManager.addBinderService("activity", IActivityManager.class,
        ReflectionHelpers.createNullProxy(IActivityManager.class));
    // An "activity" binder was registered just above as a Robolectric null proxy, whose methods
    // return default values. This lets the replacer talk to an activity manager that does nothing.
    Application app = RuntimeEnvironment.getApplication();
    // The holder comes from the application's component provider, so its dependencies are the
    // injected ones rather than test doubles.
    AppThreadHolder holder = (AppThreadHolder)
        ((AppComponent) SupervisorComponentHolder.getComponent(app)).appThreadHolderProvider.get();
    try {
      new AppThreadReplacer(holder).call();
      // Reaching this line means call() finished the swap without the native library, which the
      // test treats as a failure.
      throw new AssertionError("swapped without libsyscall");
    } catch (RuntimeException e) {
      // The top frame of the cause must be in LibraryLoader. This ties the failure to the library
      // load and not to any earlier step.
      assertEquals(LibraryLoader.class.getName(), e.getCause().getStackTrace()[0].getClassName());
    }
    // The static app thread is already set when the load fails, which shows the handler table and
    // the new thread were built first.
    assertNotNull(AppThreadHolder.appThread);
  }

  @Test
  public void entriesGroupedByHandlerWithPlatformCodes() throws Exception {
    LabeledProtoMessage entry = build(LabeledProtoMessage.DEFAULT_INSTANCE, (LabeledProtoMessage e) -> {
      // label_ is the transaction name. count_ becomes the handler-type key (4) and limit_ the
      // transaction type (6), as the asserts below check.
      e.label_ = "TRANSACTION_scheduleTransaction";
      e.count_ = 4;
      e.limit_ = 6;
    });
    ListProtoMessage list = build(ListProtoMessage.DEFAULT_INSTANCE, (ListProtoMessage l) -> {
      // The items list is copied with mutableCopy, the entry is added, and the copy is stored back
      // on the list message.
      ProtoList items = ProtoHelper.mutableCopy(l.items_);
      items.add(entry);
      l.items_ = items;
    });
    Config config = build(Config.DEFAULT_INSTANCE, (Config c) -> c.serviceConfig = list);

    SparseArray<Set<AppThreadTransactionParser.TransactionInfo>> byType =
        AppThreadTransactionParser.getTransactionsByCode(config);
    assertEquals(1, byType.size());
    assertEquals(4, byType.keyAt(0));
    AppThreadTransactionParser.TransactionInfo info = byType.valueAt(0).iterator().next();
    assertEquals(6, info.transactionType);
    // The config entry carries no code; the code is looked up from the name, so only its place in
    // the user call range is checked.
    assertTrue(info.code >= IBinder.FIRST_CALL_TRANSACTION);
  }

  @Test(expected = ReflectiveException.class)
  public void unknownTransactionNameFails() throws Exception {
    // No transaction has this name, so codeOf is expected to throw ReflectiveException.
    AppThreadTransactionParser.codeOf("TRANSACTION_noSuchTransaction");
  }
}
