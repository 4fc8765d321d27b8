/*
 * Builds the supervisor's Config proto and indexes its transaction entries. loadConfig parses
 * caller-supplied bytes when present; if none are given, or parsing or patching throws, it reads
 * the bundled raw resource instead. Either way, ConfigPatcher.patchConfig adjusts the builder for
 * the device described by a BuildInfo before it is returned. indexByTransaction turns a Config's
 * serviceConfig items into a SparseArray of sets of TransactionEntry.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.config.ResourceConfigSource;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.IApplicationThreadTransactionCode$TransactionType;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.google.protobuf.ExtensionRegistryLite;

public final class ConfigLoader {
    /**
     * Static logger, used only to record a failed parse or patch of supplied config bytes.
     */
    private static final Logger LOGGER;
    static {
        LOGGER = new Logger("ConfigProtoWrapper");
    }

    /** Groups the transaction entries of the config by their transaction type key. */
    public static SparseArray indexByTransaction(Config config) {
        ListProtoMessage transactions = config.serviceConfig;
        // A missing serviceConfig is replaced by the default list message, so the loop needs no
        // null check.
        if (transactions == null) {
            transactions = ListProtoMessage.DEFAULT_INSTANCE;
        }

        SparseArray array = new SparseArray();
        LabeledProtoMessage entry;
        for (Iterator iterator = ((List)transactions.items_).iterator(); iterator.hasNext(); ) {
            entry = (LabeledProtoMessage)iterator.next();

            // The entry's limit_ number picks the transaction type. Numbers the enum doesn't know
            // map to UNRECOGNIZED rather than null.
            IApplicationThreadTransactionCode$TransactionType type =
                    IApplicationThreadTransactionCode$TransactionType.fromNumber(entry.limit_);
            if (type == null) {
                type = IApplicationThreadTransactionCode$TransactionType.UNRECOGNIZED;
            }
            TransactionEntry transactionEntry = new TransactionEntry(entry.label_, type);

            // The grouping key comes from count_. A type of 0 is replaced by 1, so 0 never reaches
            // keyOf.
            int typeCode = TransactionTypes.typeOf(entry.count_);
            if (typeCode == 0) {
                typeCode = 1;
            }

            Set m = (Set)array.get(TransactionTypes.keyOf(typeCode));
            // The first entry for a key creates its set. The type is recomputed the same way,
            // giving the same key.
            if (m == null) {
                m = new HashSet();
                typeCode = TransactionTypes.typeOf(entry.count_);
                if (typeCode == 0) {
                    typeCode = 1;
                }

                array.put(TransactionTypes.keyOf(typeCode), m);
            }

            // TransactionEntry does not override equals, so every entry is added, even one whose
            // name and type match an earlier one.
            m.add(transactionEntry);
        }

        return array;
    }

    /**
     * Synchronized on the class, so concurrent loads run one at a time.
     */
    public static synchronized MessageBuilder loadConfig(Context context, byte[] config) {
        ProtoHelper patchedConfig;
        // The device description handed to the patcher: SDK level, build fingerprint, manufacturer
        // and brand.
        BuildInfo buildInfo = new BuildInfo(Build.VERSION.SDK_INT,
                Build.FINGERPRINT, Build.MANUFACTURER, Build.BRAND);
        try {
            // Only a non-null, non-empty array is parsed. Null and zero-length input both go
            // straight to the bundled resource.
            if (config != null) {
                if (config.length != 0) {
                    try {
                        AbstractMessageBuilder builder = Config.DEFAULT_INSTANCE.newBuilder()
                                .mergeFrom(config, ExtensionRegistryLite.getEmptyRegistry());
                        ConfigPatcher.patchConfig((MessageBuilder) builder, buildInfo);
                        return (MessageBuilder) builder;
                    } catch (Throwable t) {
                        LOGGER.logException(t, "Could not patch configs, defaulting to the original config.");
                    }
                }
            }

            ResourceConfigSource source = (ResourceConfigSource)ReflectionUtils.newDefaultInstanceByName(
                    "com.google.android.instantapps.supervisor.config.ResourceConfigSource");
            InputStream stream = context.getResources().openRawResource(2131820550);
            // Throws a NullPointerException if openRawResource returned null, before any read.
            stream.getClass();

            try {
                patchedConfig = Config.DEFAULT_INSTANCE;
                try {
                    // The whole stream is read into memory and then parsed with an empty extension
                    // registry. The finally block closes the stream even when reading throws.
                    byte[] b = ByteStreams.toByteArray(stream);
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    patchedConfig = (Config)ProtoHelper.parseFrom((ProtoHelper)patchedConfig, b, registry);
                } finally {
                    stream.close();
                }

                // The parsed message is merged into a fresh builder, so patching works on the
                // builder and not on the parsed message.
                MessageBuilder builder = (MessageBuilder)patchedConfig.newBuilderForType(5);
                builder.mergeFrom(patchedConfig);
                ConfigPatcher.patchConfig(builder, buildInfo);
                return builder;
            } catch (IOException e) {
                    IllegalStateException new_e = new IllegalStateException("Exception reading supervisor config", e);
                    throw new_e;
            }
        } catch (ReflectionException e) {
            throw new RuntimeException("Error initializing config", e);
        }
    }
}
