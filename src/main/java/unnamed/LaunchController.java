/*
 * Drives the launch of an instant app from an incoming intent, and holds the launch state flags,
 * completion signals and injected services that other classes read and write. launch picks one of
 * three routes: direct, fallback, or, for URL launches that carry a full package, split, derived
 * id and version, a synthetic-URL route that asks the opt-in API and continues in
 * AccountLaunchCallback. The direct and fallback routes go through launchWithExtras into
 * launchWithDelegate, which reuses one LaunchRequester per controller and reports to a
 * PreLaunchInfoCallback2. intent, loggingContext, taskRunner and activityRef are not set by the
 * constructor and must be assigned before launch, postRunnable or getCurrentActivity are used.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.instantapps.internal.Route;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import javax.inject.Provider;

public final class LaunchController
{
    public static final Logger LOGGER;
    /**
     * Matches dotted names of at least two segments, each starting with a letter and followed by
     * letters, digits or underscores: com.example matches, while example and com.1x do not.
     */
    public static final Pattern PACKAGE_NAME_PATTERN;
    /**
     * Static, so every controller shares this one lock object.
     */
    public static final Object LOCK = new Object();
    public Intent intent;
    /**
     * When false, launch skips the synthetic-URL checks, and getApiCallerPackage returns
     * callingPackage unless forced.
     */
    public boolean isUrlLaunch;
    public ListenableFuture appThreadFuture;
    public LoggingContext loggingContext;
    public ResumeTaskQueue taskRunner;
    /**
     * Read through getCurrentActivity; the referent may already be collected, giving null.
     */
    public WeakReference activityRef;
    public String launchUrl;
    public String splitName;
    public boolean isReady;
    public boolean isFinishing;
    public String callingPackage;
    public boolean isReferrerTrusted;
    /**
     * Set true by launch on the synthetic-URL path and copied into EventRecord.syntheticUrl by
     * buildEventMetadata.
     */
    public boolean isSyntheticUrl;
    public boolean isInternalNavigation;
    /**
     * Built on the first getDelegate call and returned unchanged afterwards.
     */
    private LaunchRequester cachedDelegate;
    /**
     * Once true, getCurrentActivity returns null even if the activity is still referenced.
     */
    public final AtomicBoolean closed;
    public final AtomicReference lastResult;
    public final AtomicBoolean finished;
    /** Set once UrlHandler has started the prelaunch (its futures exist); onShow needs it. */
    public final AtomicBoolean started;
    public final ResultCompleter initialStatus;
    /**
     * Completed with null by setTitleAndIcon after the title and icon are stored.
     */
    public final ResultCompleter iconState;
    public final ResultCompleter pendingStatus;
    public final LaunchDataBuilder timeline;
    public final Context context;
    public final AppThreadHolder appThreadHolder;
    public final ApiClient2 appDetails;
    public final RoutingService playStore;
    public final LaunchResultPublisher launchScheduler;
    public final Lazy messagingService;
    public final Lazy appInstaller;
    public final Lazy sessionService;
    public final Lazy routeService;
    public final Lazy urlService;
    public final Lazy taskService;
    public final Executor executor;
    private final PreLaunchFetcherFactory delegateFactory;
    public final IconDownloader uriHelper;
    private final PackageManager packageManager;
    public final GmsApiHelper gmsApi;
    public final LastAccountStore installer;
    public final ConnectionTracker storage;
    public final PackageDataManager packageDataManager;
    /**
     * Checked first in launch, so it takes precedence over isUrlLaunch and the synthetic-URL
     * checks.
     */
    private final boolean isDirectLaunch;
    public final SafePhenotypeFlag debugFlag;
    public final SafePhenotypeFlag trustFlag;
    public final SafePhenotypeFlag cacheFlag;
    public final SafePhenotypeFlag retryFlag;
    public final SafePhenotypeFlag fallbackFlag;
    public final Provider provider;
    /**
     * When off, getActiveAccount returns null without reading preferences.
     */
    private final SafePhenotypeFlag accountEnabledFlag;
    public final Lazy lazyExtra;
    public final BypassOptInChecker referrerChecker;
    
    /**
     * A missing extra reads as 0; a number that forNumber does not map to a constant gives null,
     * which becomes UNKNOWN.
     */
    public static WhLauncherTypes$LauncherTypes$LauncherType getLauncherType(final Intent intent) {
        final WhLauncherTypes$LauncherTypes$LauncherType type = WhLauncherTypes$LauncherTypes$LauncherType.forNumber(intent.getIntExtra("com.android.vending.instantapps.LAUNCHER_TYPE", 0));
        if (type == null) {
            return WhLauncherTypes$LauncherTypes$LauncherType.UNKNOWN;
        }
        return type;
    }
    
    /**
     * The base entry with an empty split name is always sent; a second entry is added only for a
     * non-empty splitName, so "feature" gives two configs while null or "" gives one.
     */
    public final void sendLaunchRecord(final String packageName, final int versionCode, final int derivedId, final String splitName) {
        final ArrayList<AssemblyConfig> list = new ArrayList<AssemblyConfig>();
        list.add(new AssemblyConfig(packageName, versionCode, derivedId, ""));
        if (!TextUtils.isEmpty(splitName)) {
            list.add(new AssemblyConfig(packageName, versionCode, derivedId, splitName));
        }
        ((AppSplitDownloader)this.messagingService.get()).logSplits(list, this.loggingContext.child());
    }
    
    /**
     * Returns null when the flag is off or the stored name is null or empty; otherwise it wraps
     * the name saved in the private preferences into an Account.
     */
    public final Account getActiveAccount() {
        Account account = null;
        if ((boolean)this.accountEnabledFlag.get()) {
            final String accountName = this.context.getSharedPreferences("com.google.android.instantapps.installer.prefs", Context.MODE_PRIVATE).getString("CURRENT_ACTIVE_PHONESKY_ACCOUNT", null);
            if (!TextUtils.isEmpty(accountName)) {
                account = new Account(accountName, "com.google");
            }
        }
        return account;
    }
    
    public final void launch() {
        if (this.isDirectLaunch) {
            // Direct launches use launch mode 1 with isFallback false.
            this.loggingContext.setFlag(605);
            this.launchWithExtras(this.getActiveAccount(), false, 1, this.loggingContext);
            return;
        }
        if (!this.isUrlLaunch) {
            this.launchFallback();
            return;
        }
        // Every condition below must hold to take the synthetic route; for example, an absent
        // VERSION_CODE reads as 0, fails the > 0 test and ends in launchFallback.
        final Intent intent = this.intent;
        // Launch through a synthetic URL when the intent names the exact package, split and version.
        if (intent.getStringExtra("android.intent.extra.PACKAGE_NAME") != null && intent.hasExtra("android.intent.extra.SPLIT_NAME") && intent.hasExtra("com.android.vending.instantapps.DERIVED_ID") && intent.getIntExtra("android.intent.extra.VERSION_CODE", 0) > 0 && SyntheticUrlBuilder.isSupported() && DeviceSupport.isEnabled(this.context)) {
            // Set before the synthetic intent is attempted, so it stays true on the fallback
            // branch below as well.
            this.isSyntheticUrl = true;
            final String packageName = intent.getStringExtra("android.intent.extra.PACKAGE_NAME");
            final int versionCode = intent.getIntExtra("android.intent.extra.VERSION_CODE", 0);
            final int derivedId = intent.getIntExtra("com.android.vending.instantapps.DERIVED_ID", 0);
            final String splitName = intent.getStringExtra("android.intent.extra.SPLIT_NAME");
            // A null result is the failure signal: flag 2508 is set and the fallback launch runs
            // instead.
            if (SyntheticUrlIntents.createSyntheticUrlIntent(intent, packageName, splitName, versionCode, derivedId) == null) {
                LaunchController.LOGGER.logError("Failed to create synthetic URL intent, falling back to default URL (%s).", intent.getData());
                this.loggingContext.setFlag(2508);
                this.launchFallback();
                return;
            }
            // The caller package is resolved with force false, so for URL launches an empty
            // callingPackage falls back to the API caller extra.
            final boolean eligible = this.referrerChecker.isEligible(this.loggingContext, packageName, this.getApiCallerPackage(intent, false), getTrustedReferrerPackage(intent), getReferrer(intent), isInstantBranded(intent), this.isReferrerTrusted);
            // startActivity only requests opt-in info from gmsApi; the launch continues in the
            // callback, which carries the eligibility result and the intent's package, version,
            // derived id and split.
            this.startActivity(new AccountLaunchCallback(this, packageName, eligible, packageName, versionCode, derivedId, splitName));
            return;
        }
        this.launchFallback();
    }
    
    private final void launchFallback() {
        // Fallback launches use launch mode 2 with isFallback true, after flag 642 is set.
        this.loggingContext.setFlag(642);
        this.launchWithExtras(this.getActiveAccount(), true, 2, this.loggingContext);
    }
    
    public final PreLaunchView getCurrentActivity() {
        if (this.closed.get()) {
            return null;
        }
        return (PreLaunchView)this.activityRef.get();
    }
    
    /**
     * The first call's loggingContext is baked into the delegate and its fetcher; later calls
     * return the cached delegate even when given a different context. flagEnabled decides between
     * the contextual and the default requester.
     */
    public final LaunchRequester getDelegate(final LoggingContext loggingContext) {
        if (this.cachedDelegate == null) {
            final PreLaunchFetcherFactory delegateFactory = this.delegateFactory;
            LaunchRequester delegate;
            if (delegateFactory.flagEnabled) {
                delegate = new ContextualLaunchRequester(delegateFactory.createFetcher(loggingContext), delegateFactory.executor, loggingContext);
            }
            else {
                delegate = new DefaultLaunchRequester(delegateFactory.createFetcher(loggingContext), delegateFactory.executor);
            }
            this.cachedDelegate = delegate;
        }
        return this.cachedDelegate;
    }
    
    public final void postRunnable(final Runnable runnable) {
        // Requires taskRunner to have been assigned; the runnable runs on that queue, not on the
        // caller's thread.
        this.taskRunner.post(runnable);
    }
    
    public final void startActivity(final OptInResultCallback optInResultCallback) {
        this.gmsApi.getOptInInfo(optInResultCallback);
    }
    
    public final void logEvent(final LogEvent logEvent) {
        // The event is posted to the task queue rather than logged on the calling thread.
        this.postRunnable(new LogEventRunnable(this, logEvent));
    }
    
    public final void startLaunchRequest(final Intent intent, final String packageName, final String activityName) {
        // Event 609 is logged on the calling thread before the intent is forwarded, so the log is
        // written before the posted runnable can run.
        final LogEventBuilder logEventBuilder = LogEvent.builderFor(609);
        logEventBuilder.eventMetadata = ((LoggingIntentFactory)this.taskService.get()).getMetadata();
        this.loggingContext.setLoggingListener(logEventBuilder.build());
        this.postRunnable(new ForwardIntentRunnable(this, intent, packageName, activityName));
    }
    
    public static String getReferrer(final Intent intent) {
        // Prefers a Uri extra and falls back to a String extra under the same key; returns null
        // when neither is present.
        final Uri uri = (Uri)intent.getParcelableExtra("android.intent.extra.REFERRER");
        if (uri == null) {
            return intent.getStringExtra("android.intent.extra.REFERRER");
        }
        return uri.toString();
    }
    
    public static String getTrustedReferrerPackage(final Intent intent) {
        final String trustedReferrer = intent.getStringExtra("com.google.android.gms.instantapps.TRUSTED_REFERRER_PKG");
        if (!TextUtils.isEmpty(trustedReferrer)) {
            return trustedReferrer;
        }
        final String referrer = getReferrer(intent);
        if (referrer != null) {
            final Uri referrerUri = Uri.parse(referrer);
            final String host = referrerUri.getHost();
            if (!TextUtils.isEmpty(host) && "android-app".equals(referrerUri.getScheme())) {
                return host;
            }
        }
        return null;
    }
    
    public final EventRecord buildEventMetadata(final Intent intent, final String appPackageName, final int appVersionCode, final int appDerivedId, final String callerPackage, final Route route) {
        final MessageBuilder builder = EventRecord.DEFAULT_INSTANCE.newBuilder();
        // The package name is recorded, under bit 0x8, only when it is non-null.
        if (appPackageName != null) {
            // Copy the message before changing it if the builder was already built.
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            final EventRecord eventRecord = (EventRecord)builder.instance;
            eventRecord.bitField0 |= 0x8;
            eventRecord.appPackageName = appPackageName;
        }
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        final EventRecord eventRecord2 = (EventRecord)builder.instance;
        // The version code is always recorded, even when it is 0.
        eventRecord2.bitField0 |= 0x10;
        eventRecord2.appVersionCode = appVersionCode;
        // The derived id is recorded only when it is positive.
        if (appDerivedId > 0) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            final EventRecord eventRecord3 = (EventRecord)builder.instance;
            eventRecord3.bitField0 |= 0x20;
            eventRecord3.appDerivedId = appDerivedId;
        }
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        final EventRecord eventRecord4 = (EventRecord)builder.instance;
        eventRecord4.bitField0 |= 0x80000;
        // Records isSyntheticUrl as it stands at call time.
        eventRecord4.syntheticUrl = this.isSyntheticUrl;
        final int launcherType = getLauncherType(intent).value;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        final EventRecord eventRecord5 = (EventRecord)builder.instance;
        eventRecord5.launcherType = launcherType;
        eventRecord5.bitField0 |= 0x100000;
        // The first non-empty field among c, d and e decides the form of routeUrl, and each form
        // starts with a. With a "h": c "/p" gives "h/p", d "/p" gives "h/p.*", and when all three
        // are empty it is just "h".
        if (route != null) {
            if (!TextUtils.isEmpty(route.c)) {
                // String.valueOf turns a null a into the text "null" rather than throwing.
                final String hostPattern = String.valueOf(route.a);
                final String path = String.valueOf(route.c);
                String routeUrl;
                if (path.length() != 0) {
                    routeUrl = hostPattern.concat(path);
                }
                else {
                    routeUrl = new String(hostPattern);
                }
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                final EventRecord eventRecord6 = (EventRecord)builder.instance;
                routeUrl.getClass();
                eventRecord6.bitField0 |= 0x4;
                eventRecord6.routeUrl = routeUrl;
            }
            else if (!TextUtils.isEmpty(route.d)) {
                final String hostPattern = route.a;
                final String pathPrefix = route.d;
                final int hostLength = String.valueOf(hostPattern).length();
                final int prefixLength = String.valueOf(pathPrefix).length();
                // Sized for both parts plus the two characters of ".*"; a null part is appended as
                // "null", matching the valueOf lengths.
                final StringBuilder sb = new StringBuilder(hostLength + 2 + prefixLength);
                sb.append(hostPattern);
                sb.append(pathPrefix);
                sb.append(".*");
                final String routeUrl = sb.toString();
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                final EventRecord eventRecord7 = (EventRecord)builder.instance;
                routeUrl.getClass();
                eventRecord7.bitField0 |= 0x4;
                eventRecord7.routeUrl = routeUrl;
            }
            else if (!TextUtils.isEmpty(route.e)) {
                final String hostPattern = String.valueOf(route.a);
                final String pathPattern = String.valueOf(route.e);
                String routeUrl;
                if (pathPattern.length() != 0) {
                    routeUrl = hostPattern.concat(pathPattern);
                }
                else {
                    routeUrl = new String(hostPattern);
                }
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                final EventRecord eventRecord8 = (EventRecord)builder.instance;
                routeUrl.getClass();
                eventRecord8.bitField0 |= 0x4;
                eventRecord8.routeUrl = routeUrl;
            }
            else {
                final String hostPattern = route.a;
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                final EventRecord eventRecord9 = (EventRecord)builder.instance;
                // getClass() throws NullPointerException when a is null in this branch.
                hostPattern.getClass();
                eventRecord9.bitField0 |= 0x4;
                eventRecord9.routeUrl = hostPattern;
            }
        }
        // Stays 0 when the package lookup fails; in that case callerVersionCode is still written,
        // as 0.
        int versionCode = 0;
        // Caller fields are written only for a non-empty callerPackage.
        if (!TextUtils.isEmpty(callerPackage)) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            final EventRecord eventRecord10 = (EventRecord)builder.instance;
            callerPackage.getClass();
            eventRecord10.bitField0 |= 0x1;
            eventRecord10.callerPackage = callerPackage;
            try {
                versionCode = this.packageManager.getPackageInfo(callerPackage, 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException ex) {
                LaunchController.LOGGER.logException(ex, "Could not find %s", callerPackage);
            }
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            final EventRecord eventRecord11 = (EventRecord)builder.instance;
            eventRecord11.bitField0 |= 0x2;
            eventRecord11.callerVersionCode = versionCode;
        }
        final String trustedReferrerPackage = getTrustedReferrerPackage(intent);
        final String referrer = getReferrer(intent);
        if (!TextUtils.isEmpty(trustedReferrerPackage)) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            final EventRecord eventRecord12 = (EventRecord)builder.instance;
            trustedReferrerPackage.getClass();
            eventRecord12.bitField0 |= 0x4000;
            // Written under bit 0x4000, separate from the plain referrer below.
            eventRecord12.trustedReferrer = trustedReferrerPackage;
        }
        if (!TextUtils.isEmpty(referrer)) {
            final Uri referrerUri = Uri.parse(referrer);
            final String host = referrerUri.getHost();
            if ("com.android.vending".equals(callerPackage)) {
                final String fullReferrer = referrerUri.toString();
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                final EventRecord eventRecord13 = (EventRecord)builder.instance;
                fullReferrer.getClass();
                eventRecord13.bitField0 |= 0x2000;
                eventRecord13.referrer = fullReferrer;
            }
            else if (!TextUtils.isEmpty(host) && !"android-app".equals(referrerUri.getScheme())) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                final EventRecord eventRecord14 = (EventRecord)builder.instance;
                host.getClass();
                eventRecord14.bitField0 |= 0x2000;
                eventRecord14.referrer = host;
            }
        }
        return (EventRecord)builder.buildMessage();
    }
    
    /**
     * For example, with isUrlLaunch false and force false, callingPackage is returned even when
     * null. Otherwise a non-empty callingPackage wins over the API_CALLER_PKG extra.
     */
    public final String getApiCallerPackage(final Intent intent, final boolean force) {
        final String apiCallerPackage = this.callingPackage;
        if (!force && !this.isUrlLaunch) {
            return apiCallerPackage;
        }
        if (TextUtils.isEmpty(apiCallerPackage)) {
            return intent.getStringExtra("com.google.android.gms.instantapps.API_CALLER_PKG");
        }
        return apiCallerPackage;
    }
    
    public final void setTitleAndIcon(final Bitmap bitmap, final String title, final String packageName) {
        // The title and icon are stored and iconState is completed before the bitmap is posted to
        // the task queue.
        this.packageDataManager.setAppTitleAndIcon(packageName, title, bitmap);
        this.iconState.complete(null);
        this.postRunnable(new SetBitmapRunnable(this, bitmap));
    }
    
    public final void launchWithDelegate(final Account account, final boolean isFallback, final boolean retryInstall, final boolean skipOptIn, final int launchMode, final LoggingContext loggingContext, final String packageName, final int versionCode, final int derivedId) {
        // DeviceSupport.isEnabled is evaluated for each call. The callback carries launchMode and
        // account so the result can be matched to this request.
        this.getDelegate(loggingContext).launch(account, this.intent, isFallback, retryInstall, skipOptIn, DeviceSupport.isEnabled(this.context), packageName, versionCode, derivedId, new PreLaunchInfoCallback2(this, launchMode, account));
    }
    
    private final void launchWithExtras(final Account account, final boolean isFallback, final int launchMode, final LoggingContext loggingContext) {
        // Absent int extras read as 0 and an absent package as null; retryInstall and skipOptIn
        // are always false here.
        this.launchWithDelegate(account, isFallback, false, false, launchMode, loggingContext, this.intent.getStringExtra("android.intent.extra.PACKAGE_NAME"), this.intent.getIntExtra("android.intent.extra.VERSION_CODE", 0), this.intent.getIntExtra("com.android.vending.instantapps.DERIVED_ID", 0));
    }
    
    static void launchFromExternal(final LaunchController controller, final Account account, final boolean retryInstall, final boolean skipOptIn, final LoggingContext loggingContext, final String packageName, final int versionCode, final int derivedId) {
        // Always uses isFallback false and launch mode 1, while the caller chooses retryInstall
        // and skipOptIn.
        controller.launchWithDelegate(account, false, retryInstall, skipOptIn, 1, loggingContext, packageName, versionCode, derivedId);
    }
    
    public final void checkHost(final String host) {
        try {
            // The resolved address is discarded; the call only tests whether the host resolves. A
            // failure sets flag 633 and is logged, not rethrown.
            InetAddress.getByName(host);
        }
        catch (UnknownHostException ex) {
            this.loggingContext.setFlag(633);
            LaunchController.LOGGER.logException(ex, "for host %s", host);
        }
    }
    
    @InjectConstructor
    public LaunchController(final Context appContext, final Executor executor, final AppThreadHolder appThreadHolder, final ApiClient2 appDetails, final GmsApiHelper gmsApi, final ConnectionTracker storage, final RoutingService playStore, final PackageManager packageManager, final LastAccountStore installer, final PackageDataManager packageDataManager, final LaunchResultPublisher launchScheduler, final boolean isDirectLaunch, final Lazy messagingService, final Lazy appInstaller, final Lazy sessionService, final Lazy routeService, final Lazy urlService, final Lazy taskService, final SafePhenotypeFlag debugFlag, final SafePhenotypeFlag trustFlag, final SafePhenotypeFlag cacheFlag, final SafePhenotypeFlag retryFlag, final SafePhenotypeFlag fallbackFlag, final Provider provider, final Lazy lazyExtra, final BypassOptInChecker referrerChecker, final SafePhenotypeFlag accountEnabledFlag, final IconDownloader uriHelper, final PreLaunchFetcherFactory delegateFactory) {
        // Each controller gets its own atomics, all starting false with lastResult null, and its
        // own three ResultCompleters.
        this.closed = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.lastResult = new AtomicReference();
        this.initialStatus = ResultCompleter.create();
        this.iconState = ResultCompleter.create();
        this.pendingStatus = ResultCompleter.create();
        this.timeline = new LaunchDataBuilder();
        this.context = appContext;
        this.executor = executor;
        this.appThreadHolder = appThreadHolder;
        this.appDetails = appDetails;
        this.storage = storage;
        this.gmsApi = gmsApi;
        this.playStore = playStore;
        this.packageManager = packageManager;
        this.installer = installer;
        this.packageDataManager = packageDataManager;
        this.launchScheduler = launchScheduler;
        this.isDirectLaunch = isDirectLaunch;
        this.messagingService = messagingService;
        this.appInstaller = appInstaller;
        this.sessionService = sessionService;
        this.routeService = routeService;
        this.urlService = urlService;
        this.taskService = taskService;
        this.debugFlag = debugFlag;
        this.trustFlag = trustFlag;
        this.cacheFlag = cacheFlag;
        this.retryFlag = retryFlag;
        this.fallbackFlag = fallbackFlag;
        this.provider = provider;
        this.lazyExtra = lazyExtra;
        this.referrerChecker = referrerChecker;
        this.accountEnabledFlag = accountEnabledFlag;
        this.uriHelper = uriHelper;
        this.delegateFactory = delegateFactory;
    }
    
    public static boolean isInstantBranded(final Intent intent) {
        // A missing extra counts as false.
        return intent.getBooleanExtra("com.google.android.instantapps.IS_INSTANT_BRANDED", false);
    }
    
    static {
        LOGGER = new Logger("LaunchController");
        PACKAGE_NAME_PATTERN = Pattern.compile("^([A-Za-z][A-Za-z0-9_]*\\.)+[A-Za-z][A-Za-z0-9_]*$");
    }
}
