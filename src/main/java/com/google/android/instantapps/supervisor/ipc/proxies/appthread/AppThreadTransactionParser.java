/*
 * Builds, for each handler-type key of the supervisor config, the set of IApplicationThread
 * transactions that handler takes, each paired with the int code this platform gives it. The
 * Context overload loads and builds the config. The Config overload groups the config's entries
 * with ConfigLoader.indexByTransaction and resolves each name through codeOf by reflection. A name
 * that resolves in neither class aborts the whole map with a ReflectiveException.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.IApplicationThreadTransactionCode$TransactionType;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectiveException;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ConfigLoader;
import unnamed.TransactionEntry;

/**
 * Reads the IApplicationThread transactions that the supervisor config assigns to each handler
 * type (grouped by ConfigLoader) and finds their transaction codes on this platform: each
 * transaction name is a static int field of android.app.IApplicationThread or of its Stub.
 */
public class AppThreadTransactionParser {

  /** One transaction: its code on this platform and its type within its handler's group. */
  public static class TransactionInfo {
    public final String transactionName;
    public final int code;
    /**
     * -1 when the config's type is UNRECOGNIZED; otherwise the enum's number.
     */
    public final int transactionType;

    public TransactionInfo(String transactionName, int code, int transactionType) {
      this.transactionName = transactionName;
      this.code = code;
      this.transactionType = transactionType;
    }
  }

  private final ReflectionUtils reflectionUtils;

  @Inject
  public AppThreadTransactionParser(ReflectionUtils reflectionUtils) {
    this.reflectionUtils = reflectionUtils;
  }

  /** The transactions of each handler type, under the handler-type keys of the config. */
  public SparseArray<Set<TransactionInfo>> getTransactionsByCode(Context context)
      throws ReflectiveException {
    return getTransactionsByCode((Config) ConfigLoader.loadConfig(context, null).build());
  }

  static SparseArray<Set<TransactionInfo>> getTransactionsByCode(Config config)
      throws ReflectiveException {
    SparseArray byHandler = ConfigLoader.indexByTransaction(config);
    SparseArray<Set<TransactionInfo>> result = new SparseArray<>(byHandler.size());
    for (int i = 0; i < byHandler.size(); i++) {
      // TransactionInfo keeps Object identity equality, so this set never merges two entries, even
      // when their fields are equal.
      Set<TransactionInfo> infos = new HashSet<>();
      for (Object obj : (Set) byHandler.valueAt(i)) {
        TransactionEntry entry = (TransactionEntry) obj;
        // UNRECOGNIZED has no number of its own to report, so it is stored as -1.
        infos.add(new TransactionInfo(entry.name, codeOf(entry.name),
            entry.transactionType == IApplicationThreadTransactionCode$TransactionType.UNRECOGNIZED
                ? -1 : entry.transactionType.getNumber()));
      }
      // Keys are copied as they stand, so result.keyAt(i) matches byHandler.keyAt(i).
      result.put(byHandler.keyAt(i), infos);
    }
    return result;
  }

  static int codeOf(String transactionName) throws ReflectiveException {
    // Holds the last lookup that found a class but not the field, so the thrown error names the
    // real miss.
    NoSuchFieldException missing = null;
    for (String className : new String[] {
        "android.app.IApplicationThread", "android.app.IApplicationThread$Stub"}) {
      try {
        // The interface class is tried before its Stub, and the first class that declares the
        // field wins; getInt(null) reads the field as a static one.
        Field field = Class.forName(className).getDeclaredField(transactionName);
        field.setAccessible(true);
        return field.getInt(null);
      } catch (ClassNotFoundException e) {
        // The interface is AIDL-generated on some releases and hand-written on others.
      } catch (NoSuchFieldException e) {
        missing = e;
      } catch (IllegalAccessException e) {
        // An access failure is not retried on the Stub: it ends the lookup at once.
        throw new ReflectiveException(e);
      }
    }
    // Reached when neither class declared the name; if neither class even loaded, a fresh
    // NoSuchFieldException carries the name.
    throw new ReflectiveException(
        missing != null ? missing : new NoSuchFieldException(transactionName));
  }
}
