/*
 * Stands between an app and a content provider binder and filters IContentProvider transactions
 * before passing them on. onTransact accepts only query, call and (when the flag allows it)
 * openTypedAssetFile. It parses each call's arguments and asks the whitelist for an enforcement
 * code, which handleEnforcementCode turns into either forwarding or dropping. Transactions that
 * are forwarded are rebuilt with the supervisor's package name in place of the caller's.
 * Everything after that name is copied over byte for byte.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import java.util.Objects;

public class ContentProviderProxy extends LoggingBinderForwarderProxy {
    static final int CALL_TRANSACTION = 21;
    static final int OPEN_TYPED_ASSET_FILE_TRANSACTION = 23;
    static final int QUERY_TRANSACTION = 1;
    private static final Logger logger = new Logger("ContentProviderProxy");
    private final SafePhenotypeFlag allowOpenTypedAssetFile;
    private final PackageInfo packageInfo;
    private final SandboxEnforcer sandboxEnforcer;
    private final String supervisorPackageName;
    private final String providerName;
    private final ContentProviderWhitelist whitelist;

    /**
     * Returns true only when the transaction should be dropped. Code 0 forwards silently. Code 1
     * and any unknown code report to the enforcer and still return false. Code 2 reports with
     * level 2, logs the message and returns true. Whether a report also interrupts the call is up
     * to the enforcer.
     */
    public boolean handleEnforcementCode(int enforcementCode, String description, String message) {
        switch (enforcementCode) {
            case 0:
                return false;
            case 1:
                this.sandboxEnforcer.enforceUnsupportedContentProviderData(description);
                return false;
            case 2:
                this.sandboxEnforcer.enforceUnsupportedContentProviderData(description, 2);
                logger.warn("%s: %s", message, description);
                return true;
            default:
                logger.warn("Unexpected code %d, defaulting to DENIED", Integer.valueOf(enforcementCode));
                this.sandboxEnforcer.enforceUnsupportedContentProviderData(description);
                return false;
        }
    }

    public ContentProviderProxy(IBinder binder, ContentProviderWhitelist whitelist, String supervisorPackageName, SandboxEnforcer sandboxEnforcer, String providerName, PackageInfo packageInfo, SafePhenotypeFlag allowOpenTypedAssetFile) {
        super(binder, logger);
        this.whitelist = whitelist;
        this.supervisorPackageName = supervisorPackageName;
        this.sandboxEnforcer = sandboxEnforcer;
        this.providerName = providerName;
        this.packageInfo = packageInfo;
        this.allowOpenTypedAssetFile = allowOpenTypedAssetFile;
    }

    @Override // com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Uri uri;
        boolean handleEnforcementCode;
        String stringArg;
        Bundle bundle;
        // Checking the interface token first moves the read position past it, so the next read is
        // the caller's package string.
        data.enforceInterface("android.content.IContentProvider");
        // The only codes allowed are 1 (query), 21 (call) and 23 (openTypedAssetFile), and 23 only
        // while allowOpenTypedAssetFile is true. Any other code throws SecurityException before
        // the forwarded parcel is even obtained.
        if (code != QUERY_TRANSACTION && code != CALL_TRANSACTION) {
            if (code != OPEN_TYPED_ASSET_FILE_TRANSACTION || !((Boolean) this.allowOpenTypedAssetFile.get()).booleanValue()) {
                throw new SecurityException(new StringBuilder(61).append("Unsupported transaction code in IContentProvider: ").append(code).toString());
            }
        }
        Parcel forwarded = Parcel.obtain();
        try {
            // Reads and throws away the caller-supplied package name. The position saved right
            // after it marks where the original arguments begin.
            data.readString();
            int dataPosition = data.dataPosition();
            switch (code) {
                case 1:
                    uri = (Uri) Uri.CREATOR.createFromParcel(data);
                    int queryEnforcement = this.whitelist.getQueryEnforcement(uri);
                    String queryProvider = this.providerName;
                    String uriString = String.valueOf(uri);
                    handleEnforcementCode = handleEnforcementCode(queryEnforcement, new StringBuilder((String.valueOf(queryProvider).length() + 1) + String.valueOf(uriString).length()).append(queryProvider).append(":").append(uriString).toString(), "Ignoring unallowed query URI");
                    break;
                case 21:
                    stringArg = Objects.requireNonNull(data.readString());
                    String arg = data.readString();
                    bundle = (Bundle) data.readBundle();
                    int callEnforcement = this.whitelist.getCallEnforcement(stringArg, arg, bundle, this.packageInfo);
                    // Code 3 means the whitelist answers the call itself. The reply gets a
                    // no-exception header followed by the whitelist's bundle, and the real
                    // provider is never contacted.
                    if (callEnforcement == 3) {
                        Bundle callResult = this.whitelist.handleCall(stringArg, arg, this.packageInfo);
                        reply.writeNoException();
                        reply.writeBundle(callResult);
                        return true;
                    }
                    String callProvider = this.providerName;
                    // The description takes the form "provider:method arg", for example "p:get x".
                    // A null arg appears as the text "null".
                    handleEnforcementCode = handleEnforcementCode(callEnforcement, new StringBuilder(((String.valueOf(callProvider).length() + 2) + stringArg.length()) + String.valueOf(arg).length()).append(callProvider).append(":").append(stringArg).append(" ").append(arg).toString(), "Ignoring unallowed call");
                    break;
                case 23:
                    Uri assetUri = (Uri) Uri.CREATOR.createFromParcel(data);
                    String mimeType = data.readString();
                    Bundle opts = (Bundle) data.readBundle();
                    int openEnforcement = this.whitelist.getOpenTypedAssetFileEnforcement(assetUri, mimeType, opts, this.packageInfo);
                    uri = assetUri;
                    stringArg = mimeType;
                    String assetProvider = this.providerName;
                    // The description takes the form "provider:uri:mimeType".
                    handleEnforcementCode = handleEnforcementCode(openEnforcement, new StringBuilder(((String.valueOf(assetProvider).length() + 2) + String.valueOf(uri).length()) + String.valueOf(stringArg).length()).append(assetProvider).append(":").append(uri).append(":").append(stringArg).toString(), "Ignoring unallowed openTypedAssetFile attempt");
                    break;
                default:
                    handleEnforcementCode = false;
                    break;
            }
            // A dropped transaction returns false and writes nothing to reply.
            if (handleEnforcementCode) {
                return false;
            }
            // Forward the original arguments with the supervisor's package name as the caller.
            forwarded.writeInterfaceToken("android.content.IContentProvider");
            forwarded.writeString(this.supervisorPackageName);
            // Parsing moved the read position forward. Rewinding to just after the discarded
            // package name lets appendFrom copy every original argument unchanged.
            data.setDataPosition(dataPosition);
            forwarded.appendFrom(data, data.dataPosition(), data.dataAvail());
            // The forwarded parcel is rewound so that the base class reads it from the interface
            // token onward.
            forwarded.setDataPosition(0);
            return super.onTransact(code, forwarded, reply, flags);
        } finally {
            // Runs on every exit path, including the locally answered call and the dropped
            // transaction, so the pooled parcel is always returned.
            forwarded.recycle();
        }
    }
}
