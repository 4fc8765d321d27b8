package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Helper that check whether a file should be converted to stored APK. The decision depends on the
 * feature flag state and a description of an app.
 */
public final class ApkRewriteHelper {

    static {
        new Logger("ApkRewriteHelper");
    }

    private final int rewriteMode;
    private final List allowlist;

    @Injected
    protected ApkRewriteHelper(SafePhenotypeFlag modeFlag,
            SafePhenotypeFlag allowlistFlag) {
        // Both flags are read once here, so later flag changes do not affect this instance. A null
        // mode value throws on unboxing.
        this.rewriteMode = ((Integer) modeFlag.get()).intValue();
        this.allowlist = (List) allowlistFlag.get();
    }

    /**
     * Never throws on bad bytes. It logs the failure and returns the default instance instead.
     */
    private static Config3 parseDescriptor(byte[] data, LoggingContext log) {
        try {
            return (Config3) ProtoHelper
                    .parseFrom(Config3.defaultInstance, data);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            log.l(634);
            return Config3.defaultInstance;
        }
    }

    /**
     * Constructs a new AppInfo instance with the same fields as the provided appInfo, except with
     * descriptor entries and atoms updated.
     *
     * <p>The descriptor entries are replaced by those of the section selected by the compression
     * mode, and the section settings are discarded.
     */
    public final AppInfo rewriteApp(AppInfo info, LoggingContext log) {
        Section patch;

        // Mode 2 selects the end section, mode 3 the center section, and any other mode selects
        // none.
        int mode = compressionModeFor(info.packageName);
        Config3 parsed = parseDescriptor(info.extras, log);
        switch (mode) {
            case 2:
                patch = parsed.end;
                if (patch != null) {
                    log.l(647);
                }
                break;

            case 3:
                patch = parsed.center;
                if (patch != null) {
                    log.l(669);
                }
                break;

            default:
                patch = null;
        }

        // With no selected section, the same AppInfo object is returned unchanged.
        if (patch == null) {
            return info;
        }

        // The builder starts from a second parse of the same bytes, not from the instance parsed
        // above.
        ProtoHelper descriptor = parseDescriptor(info.extras, log);

        MessageBuilder builder = (MessageBuilder) descriptor.invokeMethod(5);

        builder.mergeFrom(descriptor);

        // Each mutation first copies a message that was already built, so built instances are not
        // changed afterwards.
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        Config3 msg = (Config3) builder.message;
        Config3 defaultInstance = Config3.defaultInstance;
        // The items are replaced wholesale by the selected section's map.
        msg.getItems().clear();

        Map temp = Collections.unmodifiableMap(patch.mode);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        ((Config3) builder.message).getItems().putAll(temp);

        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        Config3 newDescriptor = (Config3) builder.message;
        // All three sections are cleared, so the rewritten descriptor keeps only the chosen
        // entries and no section settings.
        newDescriptor.end = null;
        newDescriptor.start = null;
        newDescriptor.center = null;

        byte[] updatedDescriptor = ((Config3) builder.build()).toByteArray();

        List newAtomInfos = new ArrayList();
        // The atom list is rebuilt entirely from the selected section's options.
        for (Detail atomInfo : (Iterable<Detail>) patch.options) {
            newAtomInfos.add(new AtomInfo(
                    atomInfo.title,
                    atomInfo.description,
                    (String[]) atomInfo.values.toArray(new String[0]),
                    PrimitiveLists.toArray(atomInfo.flags),
                    (int) atomInfo.size,
                    atomInfo.kind.toByteArray(),
                    atomInfo.enabled));
        }

        // When info.packageInfo is set, the longer constructor is used with null in place of info.signature.
        // Otherwise info.signature is kept.
        if (info.packageInfo != null) {
            return new AppInfo(
                    info.packageName,
                    info.versionName,
                    info.permissions,
                    newAtomInfos,
                    info.splitNames,
                    info.versionCode,
                    null,
                    info.packageInfo,
                    updatedDescriptor);
        }

        return new AppInfo(
                info.packageName,
                info.versionName,
                info.permissions,
                newAtomInfos,
                info.splitNames,
                info.versionCode,
                info.signature,
                updatedDescriptor);
    }

    /** Converts provided app {@code packageName} compression mode. */
    public final int compressionModeFor(String packageName) {
        // Listed packages are never rewritten.
        if (allowlist.contains(packageName)) {
            // The allowlist wins over the mode flag.
            return 1;
        }
        switch (rewriteMode) {
            case 2:
                return 2; // Stored.
            case 3:
                return 3; // Compression aware.
            // Any mode other than 2 or 3 maps to 1, so callers only ever see 1, 2 or 3.
            default:
                return 1;
        }
    }
}
