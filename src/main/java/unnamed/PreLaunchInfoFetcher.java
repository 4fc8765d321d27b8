/*
 * Gets pre-launch info for an instant app launch by one of two paths. fetchInfo asks the routing
 * service, choosing options and a timeout flag by request kind, and passes the answer to a result
 * callback object. resolveInstantApp builds an AppRequest, looks up the app's splits in a
 * per-account cache, fetches and caches them on a miss, matches the intent URI to a route and
 * builds the info locally. Every outcome reaches the PreLaunchCallback through deliverResult
 * (onSuccess, tagged GMSCORE or WHAPI) or reportStatus (onFailure with a
 * PreLaunchFailureException).
 */
package unnamed;

import android.accounts.Account;
import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import io.grpc.StatusException;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.gms.instantapps.internal.RoutingOptions;
import com.google.android.gms.instantapps.shared.AppMetadata;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutionException;
import com.google.protobuf.ExtensionRegistryLite;

final class PreLaunchInfoFetcher implements InstantAppInfoFetcher {
   private static final Logger logger = new Logger("PreLaunchInfoCalls");
   private final RoutingService routingClient;
   private final AppInfoProvider resolver;
   public final LoggingContext loggingContext;

   /**
    * Turns a routing-service result into one callback outcome. When the status is not Status.a, it
    * logs event 2529 with the status code and the value of status.b() in probe metadata, then
    * fails. Otherwise it replays any event list stored in the info's signature bytes into a child
    * logging context, then succeeds.
    */
   public static void handleInfoResult(InstantAppPreLaunchInfoResult result, LoggingContext context, PreLaunchCallback callback) {
      Status status = result.getStatus();
      if (!NullSafe.equal(status, Status.a)) {
         LogEventBuilder eventBuilder = LogEvent.builderFor(2529);
         MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
         MessageBuilder statusBuilder = ProbeResultMetadata.DEFAULT_INSTANCE.newBuilder();
         int statusCode = status.g;
         // When build() has already been called, the builder copies its message before writing and
         // clears built. This guard comes before every write to a builder message in this
         // document.
         if (statusBuilder.built) {
            statusBuilder.copyOnWrite();
            statusBuilder.built = false;
         }

         ProbeResultMetadata statusMetadata = (ProbeResultMetadata)statusBuilder.message;
         // Bit 1 of flagA is set together with code, and bit 2 together with enabled below, so
         // both fields are marked as set.
         statusMetadata.flagA = 1 | statusMetadata.flagA;
         statusMetadata.code = statusCode;
         boolean success = status.b();
         if (statusBuilder.built) {
            statusBuilder.copyOnWrite();
            statusBuilder.built = false;
         }

         statusMetadata = (ProbeResultMetadata)statusBuilder.message;
         statusMetadata.flagA |= 2;
         statusMetadata.enabled = success;
         ProbeResultMetadata builtStatus = (ProbeResultMetadata)statusBuilder.build();
         if (metadataBuilder.built) {
            metadataBuilder.copyOnWrite();
            metadataBuilder.built = false;
         }

         WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata)metadataBuilder.message;
         // getClass() throws NullPointerException on null, so it works as a null check before the
         // assignment; the same idiom appears throughout this document.
         builtStatus.getClass();
         eventMetadata.probeResultMetadata = builtStatus;
         // This bit marks probeResultMetadata as set on the event metadata.
         eventMetadata.bitField |= 0x20000000;
         eventBuilder.eventMetadata = (WhProto$EventMetadata)metadataBuilder.build();
         LogEvent event = eventBuilder.build();
         Status resultStatus = result.getStatus();
         PreLaunchSource source = PreLaunchSource.GMSCORE;
         reportStatus(event, resultStatus, callback);
      } else {
         InstantAppPreLaunchInfo info = result.getPreLaunchInfo();
         info.getClass();
         // The signature bytes hold a serialized EventList; when they are null, the result is
         // delivered with no replay.
         byte[] eventBytes = info.signature;
         if (eventBytes != null) {
            EventList eventList;
            try {
               eventList = (EventList)ProtoMessage.parseFrom(EventList.DEFAULT_INSTANCE, eventBytes, ExtensionRegistryLite.getEmptyRegistry());
            } catch (InvalidProtocolBufferException e) {
               logger.error(e, "Could not parse event list proto in GMS prelaunch info");
               deliverResult(result, (AppMetadata)null, PreLaunchSource.GMSCORE, callback);
               return;
            }

            // A child logging context is created only when there is at least one entry to log.
            if (eventList.items.size() != 0) {
               LoggingContext childContext = context.child();
               for (EventEntry entry : (Iterable<EventEntry>)eventList.items) {
                  int eventType = EventTypeConverter.convert(entry.sizeBytes);
                  // A converted type of 0 is logged as type 1, so for example an entry that
                  // converts to 0 is still recorded, under event type 1.
                  if (eventType == 0) {
                     eventType = 1;
                  }

                  LogEventBuilder entryBuilder = LogEvent.builderFor(eventType);
                  entryBuilder.setEventTimeMs(entry.timestamp);
                  // Each entry becomes its own event stamped with the entry's timestamp rather
                  // than the current time.
                  childContext.setLoggingListener(entryBuilder.build());
               }
            }
         }

         deliverResult(result, (AppMetadata)null, PreLaunchSource.GMSCORE, callback);
      }
   }

   /**
    * Fails the callback with a bare event of the given code and Status.c; the resolve path uses it
    * for codes 2544 and 2508.
    */
   private static void reportLoggedError(int eventCode, PreLaunchCallback callback) {
      LogEvent event = LogEvent.builderFor(eventCode).build();
      Status errorStatus = Status.c;
      PreLaunchSource source = PreLaunchSource.GMSCORE;
      reportStatus(event, errorStatus, callback);
   }

   /**
    * Sends the request to the routing service with a result callback object that reports to
    * callback. A split request carries a synthetic URL intent built from the SPLIT_NAME extra,
    * while SplitResultCallback keeps the original intent. Both null checks sit outside the try, so
    * a missing SPLIT_NAME extra throws to the caller instead of reaching onFailure.
    */
   @Override
   public final void fetchInfo(Intent intent, boolean routingRequest, boolean splitRequest, boolean urlRequest, String packageName, int versionCode, int derivedId, PreLaunchCallback callback) {
      Intent requestIntent;
      ResultCallback resultCallback;
      if (splitRequest) {
         String splitName = intent.getStringExtra("android.intent.extra.SPLIT_NAME");
         splitName.getClass();
         requestIntent = SyntheticUrlIntents.createSyntheticUrlIntent(intent, packageName, splitName, versionCode, derivedId);
         requestIntent.getClass();
         resultCallback = new SplitResultCallback(this, intent, callback);
      } else {
         PreLaunchResultCallback preLaunchCallback = new PreLaunchResultCallback(this, callback);
         requestIntent = intent;
         resultCallback = preLaunchCallback;
      }

      try {
         // routingRequest takes precedence over urlRequest when both are true. Each of these
         // branches passes a different flag value as the last argument, while the default call
         // takes no options.
         if (routingRequest) {
            RoutingService client = this.routingClient;
            RoutingOptions options = new RoutingOptions();
            options.a = false;
            client.fetchPreLaunchInfo(requestIntent, resultCallback, options, (Long)client.routingFlag.get());
         } else if (urlRequest) {
            RoutingService client = this.routingClient;
            RoutingOptions options = new RoutingOptions();
            options.a = true;
            options.c = true;
            client.fetchPreLaunchInfo(requestIntent, resultCallback, options, (Long)client.timeoutFlag.get());
         } else {
            this.routingClient.fetchPreLaunchInfoDefault(requestIntent, resultCallback);
         }
      } catch (Throwable e) {
         logger.error(e, "Exception while fetching preLaunchInfo from Gmscore");
         LogEventBuilder errorBuilder = LogEvent.builderFor(2509);
         errorBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
         LogEvent event = errorBuilder.build();
         Status errorStatus = Status.c;
         PreLaunchSource source = PreLaunchSource.GMSCORE;
         reportStatus(event, errorStatus, callback);
      }

   }

   /**
    * Resolves the app without the routing service: build the request, get the splits from cache or
    * RPC, build the app data, match the intent URI to a route, then deliver WHAPI-tagged
    * pre-launch info. A null packageName throws rather than failing the callback.
    */
   @Override
   public final void resolveInstantApp(Account account, Intent intent, String packageName, int versionCode, int derivedId, PreLaunchCallback callback) {
      AppRequestBuilder requestBuilder = new AppRequestBuilder();
      requestBuilder.populateRoutes = true;
      requestBuilder.addSyntheticRoutes = false;
      if (packageName == null) {
         throw new NullPointerException("Null packageName");
      } else {
         requestBuilder.packageName = packageName;
         requestBuilder.versionCode = versionCode;
         requestBuilder.derivedId = derivedId;
         requestBuilder.eventLog = new EventLog();
         String requestPackage = requestBuilder.packageName;
         // AppRequest is built only when all six properties are set. Otherwise the branch below
         // names each missing one; for example, a missing eventLog gives "Missing required
         // properties: eventLog".
         if (requestPackage != null && requestBuilder.versionCode != null && requestBuilder.derivedId != null && requestBuilder.eventLog != null && requestBuilder.populateRoutes != null && requestBuilder.addSyntheticRoutes != null) {
            int requestVersion = requestBuilder.versionCode;
            int requestDerivedId = requestBuilder.derivedId;
            EventLog eventLog = requestBuilder.eventLog;
            boolean populateRoutes = requestBuilder.populateRoutes;
            boolean addSyntheticRoutes = requestBuilder.addSyntheticRoutes;
            AppRequest request = new AppRequest(requestPackage, requestVersion, requestDerivedId, eventLog, populateRoutes, addSyntheticRoutes);
            AppData appData;
            try {
               AppInfoProvider splitResolver = this.resolver;
               String accountName = account.name;
               String cacheAccountName = account.name;
               // The cache key combines the account name with the request, so each account keeps
               // its own cached splits; account must therefore be non-null here.
               CachedSplitEntry cached = ((SplitCache)splitResolver.lazyDependency.get()).get(AppInfoProvider.computeCacheKey(cacheAccountName, request));
               RouteRequest2 cachedSplits;
               if (cached == null) {
                  cachedSplits = null;
               } else {
                  long now = System.currentTimeMillis();
                  // An entry is stale only when its expiry is strictly before now; for example,
                  // expiry 5000 with now 5000 is still used.
                  if (cached.expiryMs < now) {
                     cachedSplits = null;
                  } else {
                     try {
                        byte[] data = cached.data;
                        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                        cachedSplits = (RouteRequest2)ProtoMessage.parseFrom(RouteRequest2.defaultInstance, data, registry);
                     } catch (InvalidProtocolBufferException e) {
                        cachedSplits = null;
                     }
                  }
               }

               if (cachedSplits != null) {
                  // Logging flag 674 marks a cache hit, 675 a miss, 655 the start of the RPC, and
                  // 657 an RPC failure.
                  splitResolver.loggingContext.setFlag(674);
                  appData = splitResolver.buildAppData(request, cachedSplits);
               } else {
                  splitResolver.loggingContext.setFlag(675);
                  String splitsPackage = request.packageName;
                  int splitsVersion = request.versionCode;
                  int splitsDerivedId = request.derivedId;
                  splitResolver.loggingContext.setFlag(655);
                  RouteRequest2 fetchedSplits;
                  try {
                     // get() blocks the calling thread until the splits fetch completes.
                     fetchedSplits = (RouteRequest2)splitResolver.metadataProvider.fetchAppSplits(account, splitsPackage, splitsVersion, splitsDerivedId).get();
                  } catch (InterruptedException e) {
                     splitResolver.loggingContext.setFlag(657);
                     AppInfoProvider.LOGGER.error(e, "GetAppSplits RPC interrupted");
                     fetchedSplits = null;
                  } catch (ExecutionException e) {
                     splitResolver.loggingContext.setFlag(657);
                     // A NOT_FOUND answer means the app has no splits, so the result is null with
                     // nothing logged.
                     if (e.getCause() instanceof StatusException && ((StatusException)e.getCause()).getStatus().getCode().equals(io.grpc.Status.NOT_FOUND.getCode())) {
                        fetchedSplits = null;
                     } else {
                        if (e.getCause() instanceof StatusException) {
                           io.grpc.Status.Code code = ((StatusException)e.getCause()).getStatus().getCode();
                           // UNAVAILABLE and DEADLINE_EXCEEDED are rethrown as an IOException that
                           // wraps a SocketTimeoutException, which the outer IOException handler
                           // then classifies.
                           if (code == io.grpc.Status.UNAVAILABLE.getCode() || code == io.grpc.Status.DEADLINE_EXCEEDED.getCode()) {
                              String packageText = String.valueOf(splitsPackage);
                              String message = packageText.length() != 0 ? "GetAppSplits grpc network failure for ".concat(packageText) : new String("GetAppSplits grpc network failure for ");
                              SocketTimeoutException timeout = new SocketTimeoutException(message);
                              throw new IOException(timeout);
                           }
                        }

                        // Other failures that NetworkErrors classifies as network errors also go
                        // to the outer handler; all remaining failures are only logged.
                        if (NetworkErrors.isNetworkError(e)) {
                           String packageText = String.valueOf(splitsPackage);
                           String message = packageText.length() != 0 ? "GetAppSplits network failure for ".concat(packageText) : new String("GetAppSplits network failure for ");
                           Throwable cause = e.getCause();
                           throw new IOException(message, cause);
                        }

                        AppInfoProvider.LOGGER.error(e, "GetAppSplits RPC failed");
                        fetchedSplits = null;
                     }
                  }

                  if (fetchedSplits == null) {
                     appData = null;
                  } else {
                     String entryAccountName = account.name;
                     CachedSplitEntry entry = new CachedSplitEntry();
                     entry.data = fetchedSplits.toByteArray();
                     // The splits' sequence value is added to the current time as milliseconds;
                     // for example, a sequence of 60000 makes the entry expire one minute after it
                     // is stored.
                     entry.expiryMs = System.currentTimeMillis() + fetchedSplits.sequence;
                     ((SplitCache)splitResolver.lazyDependency.get()).put(AppInfoProvider.computeCacheKey(entryAccountName, request), entry);
                     appData = splitResolver.buildAppData(request, fetchedSplits);
                  }
               }
            } catch (IOException e) {
               if (NetworkErrors.isNetworkError(e)) {
                  logger.warn("Not connected to network.");
                  reportLoggedError(2544, callback);
                  return;
               }

               appData = null;
            }

            if (appData == null) {
               logger.info("Url resolved to instant app, but no app info is available");
               reportLoggedError(2508, callback);
            } else {
               Uri data = intent.getData();
               // The intent must carry a data URI, because route matching needs one.
               data.getClass();
               Route route = RouteMatcher.findMatchingRoute(appData.appInfo, data);
               // No matching route gives the same 2508 failure as having no app info.
               if (route == null) {
                  logger.info("Uri didn't match any instant app route for package %s", packageName);
                  reportLoggedError(2508, callback);
               } else {
                  // The remaining fields are filled with empty byte arrays and Bundle.EMPTY.
                  InstantAppPreLaunchInfo info = InstantAppPreLaunchInfo.create(account.name, intent, false, packageName, versionCode, derivedId, route.f, new byte[0], appData.appInfo, route, false, new byte[0], Bundle.EMPTY);
                  Status successStatus = Status.a;
                  // Only this path passes app metadata into the result and tags it WHAPI.
                  deliverResult(new LaunchResult(info, successStatus), appData.appMetadata, PreLaunchSource.WHAPI, callback);
               }
            }
         } else {
            StringBuilder missingBuilder = new StringBuilder();
            if (requestBuilder.packageName == null) {
               missingBuilder.append(" packageName");
            }

            if (requestBuilder.versionCode == null) {
               missingBuilder.append(" versionCode");
            }

            if (requestBuilder.derivedId == null) {
               missingBuilder.append(" derivedId");
            }

            if (requestBuilder.eventLog == null) {
               missingBuilder.append(" eventLog");
            }

            if (requestBuilder.populateRoutes == null) {
               missingBuilder.append(" populateRoutes");
            }

            if (requestBuilder.addSyntheticRoutes == null) {
               missingBuilder.append(" addSyntheticRoutes");
            }

            String missing = String.valueOf(missingBuilder);
            // The initial capacity of 28 is the length of "Missing required properties:", plus the
            // length of the missing-names text.
            throw new IllegalStateException((new StringBuilder(28 + String.valueOf(missing).length())).append("Missing required properties:").append(missing).toString());
         }
      }
   }

   public PreLaunchInfoFetcher(RoutingService routingClient, AppInfoProvider resolver, LoggingContext loggingContext) {
      this.routingClient = routingClient;
      this.resolver = resolver;
      this.loggingContext = loggingContext;
   }

   /**
    * Every success from both paths goes through here, wrapping metadata, source and result for
    * onSuccess.
    */
   private static void deliverResult(InstantAppPreLaunchInfoResult result, AppMetadata metadata, PreLaunchSource source, PreLaunchCallback callback) {
      callback.onSuccess(new PreLaunchResult(metadata, source, result));
   }

   /**
    * Every failure from both paths goes through here as a PreLaunchFailureException.
    */
   private static void reportStatus(LogEvent event, Status status, PreLaunchCallback callback) {
      callback.onFailure(new PreLaunchFailureException(event, status));
   }
}
