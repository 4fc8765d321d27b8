/*
 * Wraps an InstantAppsApi and records every result object it returns. Each API method forwards its
 * arguments unchanged to the delegate and passes the returned object to trackResult. trackResult
 * adds a reference to that object's g method to a CloseableGroup, and the same object goes back to
 * the caller. close closes that group. close and trackResult both synchronize on this wrapper, so
 * adding a result and closing the group never overlap.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.RoutingOptions;

import java.util.List;

public final class TrackedInstantAppsApi implements InstantAppsApi, ClosableResource {
   /**
    * Holds one entry per result returned through this wrapper, added by trackResult.
    */
   private final CloseableGroup tracker;
   private final InstantAppsApi delegate;

   @Override
   public final synchronized void close() {
      this.tracker.close();
   }

   @Override
   public final bba c(bay client, String packageName) {
      // Every method below follows the same three steps: forward to the delegate, track the
      // result, return it unchanged. Only trackResult is synchronized, so delegate calls from
      // different threads can run concurrently.
      bba result = this.delegate.c(client, packageName);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba d(bay client, String packageName) {
      bba result = this.delegate.d(client, packageName);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba e(bay client, Intent intent, RoutingOptions routingOptions) {
      bba result = this.delegate.e(client, intent, routingOptions);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba f(bay client) {
      bba result = this.delegate.f(client);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba g(bay client, String packageName) {
      bba result = this.delegate.g(client, packageName);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba h(bay client, List packageNames, boolean includeExtras) {
      bba result = this.delegate.h(client, packageNames, includeExtras);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba i(bay client, String packageName, String key, String value) {
      bba result = this.delegate.i(client, packageName, key, value);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba j(bay client, String packageName, String key, String value) {
      bba result = this.delegate.j(client, packageName, key, value);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba k(bay client, int requestCode, String params) {
      bba result = this.delegate.k(client, requestCode, params);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba l(bay client, int requestCode) {
      bba result = this.delegate.l(client, requestCode);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba m(bay client, String packageName) {
      bba result = this.delegate.m(client, packageName);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba n(bay client, String state) {
      bba result = this.delegate.n(client, state);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba o(bay client, String scope, byte[] data) {
      bba result = this.delegate.o(client, scope, data);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba p(bay client, String packageName, String flags, int mode) {
      bba result = this.delegate.p(client, packageName, flags, mode);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba q(bay client) {
      bba result = this.delegate.q(client);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba r(bay client, String clientPackageName) {
      bba result = this.delegate.r(client, clientPackageName);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba a(bay client, String state, String scope) {
      bba result = this.delegate.a(client, state, scope);
      this.trackResult(result);
      return result;
   }

   @Override
   public final bba b(bay client) {
      bba result = this.delegate.b(client);
      this.trackResult(result);
      return result;
   }

   public TrackedInstantAppsApi(InstantAppsApi delegate) {
      this.tracker = CloseableGroup.of();
      this.delegate = delegate;
   }

   private final synchronized void trackResult(bba result) {
      // A bound method reference evaluates result immediately. A null result from the delegate
      // therefore throws NullPointerException here, after the delegate call has already happened.
      this.tracker.add(result::g);
   }
}
