/*
 * Stores download state and metadata in SharedPreferences under two keys derived from the
 * download's ApkSpec: the source string plus #STATE holds an int, and the source string plus
 * #METADATA holds a Base64-encoded DownloadMetadata message. saveMetadata writes only the metadata
 * entry, setDownloadState writes only the state, and removeDownload deletes both. getDownloadInfo
 * and findKeyById find metadata by decoding every #METADATA entry in turn and testing it with a
 * matcher. Entries stored without a key are rebuilt in memory into the keyed form before they are
 * tested.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import com.google.protobuf.ByteString;

public final class DownloadDataStoreImpl implements DownloadStore {

	/**
	 * Public so the matchers can log through it.
	 */
	final public static Logger LOG = new Logger("DownloadDataStoreImpl");

    public final BaseLoggingContext loggingContext;
    private final SharedPreferences preferences;

    /**
     * Shares its prefix with stateKey, so one download's two entries differ only in the suffix.
     */
    static String metadataKey(DownloadKey downloadKey) {
    	ApkSpec apkSpec = downloadKey.apkSpec;
    	return String.valueOf(ApkSourceFactory.fromApkSpec(apkSpec == null ? ApkSpec.defaultInstance : apkSpec)).concat("#METADATA");
    }

    private final DownloadMetadata findMatchingMetadata(DownloadMetadataMatcher matcher) {
    	// Every preference is read and scanned, so a lookup costs time linear in the number of
    	// stored entries.
    	Map metadataEntries = preferences.getAll();
    	if (metadataEntries == null) {
    		return null;
    	}
    	for (Map.Entry metadataEntry : (Set<Map.Entry>) metadataEntries.entrySet()) {
    		// Skips non-metadata entries such as the #STATE ints.
    		if (((String) metadataEntry.getKey()).endsWith("#METADATA")) {
    			String payload = (String) metadataEntry.getValue();
    			// A missing payload ends the whole search with null, so later entries are not
    			// examined.
    			if (payload == null) {
    				LOG.warn("Malformed SharedPreference, serialized metadata is missing.");
    				loggingContext.setFlag(3724);
    				return null;
    			}
    			ProtoHelper defaultInstance = DownloadMetadata.DEFAULT_INSTANCE;
    			// Flag 0 is Base64.DEFAULT, the same flag saveMetadata encodes with.
    			byte[] bytes = Base64.decode(payload, 0);
    			Object parsed = null;
    			try {
    				// Code 7 reaches DownloadMetadata.dynamicMethod as case 6, which returns the
    				// shared parser. A parse error is swallowed, leaving null, which ends the
    				// search below.
    				parsed = ((ProtoParser) defaultInstance.callDynamicMethod(7)).parseFrom(bytes);
    			} catch (InvalidProtocolBufferException e) {
    			}
    			DownloadMetadata metadata = (DownloadMetadata) parsed;
    			if (metadata == null) {
    				LOG.warn("Couldn't parse the download metadata stored on disk.");
    				loggingContext.setFlag(3725);
    				return null;
    			}
    			if (metadata.key == null) {
    				// Rebuild metadata stored without a key from its single fields.
    				loggingContext.setFlag(3736);
    				MessageBuilder metadataBuilder = DownloadMetadata.DEFAULT_INSTANCE.newBuilder();
    				MessageBuilder keyBuilder = DownloadKey.defaultInstance.newBuilder();
    				MessageBuilder apkSpecBuilder = ApkSpec.defaultInstance.newBuilder();
    				// Field mapping: sourceId and bitField0_ become the ApkSpec's sourceId and
    				// version. cacheKey, totalBytes and extras become the TokenInfo token,
    				// timestamp and data. cacheKey also becomes the URL key in lastModifiedByUrl,
    				// and a hash of extras becomes the key in lastModifiedByHash, both mapped to
    				// lastModifiedTimestamp.
    				String sourceId = metadata.sourceId;
    				// Each builder leaves its built state through copyOnWrite before its instance
    				// is changed, so a message already returned by build() is not altered.
    				if (apkSpecBuilder.built) {
    					apkSpecBuilder.copyOnWrite();
    					apkSpecBuilder.built = false;
    				}
    				ApkSpec apkSpecInstance = (ApkSpec) apkSpecBuilder.instance;
    				// Each getClass() call acts as a null check and throws NullPointerException on
    				// a null value.
    				sourceId.getClass();
    				apkSpecInstance.sourceId = sourceId;
    				apkSpecInstance.version = metadata.bitField0_;
    				ApkSpec apkSpec = (ApkSpec) apkSpecBuilder.build();
    				if (keyBuilder.built) {
    					keyBuilder.copyOnWrite();
    					keyBuilder.built = false;
    				}
    				DownloadKey keyInstance = (DownloadKey) keyBuilder.instance;
    				apkSpec.getClass();
    				keyInstance.apkSpec = apkSpec;
    				MessageBuilder tokenInfoBuilder = TokenInfo.defaultInstance.newBuilder();
    				String cacheKey = metadata.cacheKey;
    				if (tokenInfoBuilder.built) {
    					tokenInfoBuilder.copyOnWrite();
    					tokenInfoBuilder.built = false;
    				}
    				TokenInfo tokenInfoInstance = (TokenInfo) tokenInfoBuilder.instance;
    				cacheKey.getClass();
    				tokenInfoInstance.token = cacheKey;
    				tokenInfoInstance.timestamp = metadata.totalBytes;
    				ByteString extras = metadata.extras;
    				extras.getClass();
    				tokenInfoInstance.data = extras;
    				TokenInfo tokenInfo = (TokenInfo) tokenInfoBuilder.build();
    				if (keyBuilder.built) {
    					keyBuilder.copyOnWrite();
    					keyBuilder.built = false;
    				}
    				DownloadKey keyWithToken = (DownloadKey) keyBuilder.instance;
    				tokenInfo.getClass();
    				keyWithToken.tokenInfo = tokenInfo;
    				DownloadKey builtDownloadKey = (DownloadKey) keyBuilder.build();
    				if (metadataBuilder.built) {
    					metadataBuilder.copyOnWrite();
    					metadataBuilder.built = false;
    				}
    				DownloadMetadata metadataInstance = (DownloadMetadata) metadataBuilder.instance;
    				builtDownloadKey.getClass();
    				metadataInstance.key = builtDownloadKey;
    				String url = metadata.cacheKey;
    				long lastModifiedTimestamp = metadata.lastModifiedTimestamp;
    				url.getClass();
    				MapField lastModifiedByUrl = metadataInstance.lastModifiedByUrl;
    				// A map still sharing an immutable MapField is copied before put.
    				if (!lastModifiedByUrl.isMutable) {
    					metadataInstance.lastModifiedByUrl = lastModifiedByUrl.mutableCopy();
    				}
    				metadataInstance.lastModifiedByUrl.put(url, lastModifiedTimestamp);
    				String hash = HashUtil.hash(metadata.extras);
    				long lastModifiedTimestamp1 = metadata.lastModifiedTimestamp;
    				hash.getClass();
    				if (metadataBuilder.built) {
    					metadataBuilder.copyOnWrite();
    					metadataBuilder.built = false;
    				}
    				((DownloadMetadata) metadataBuilder.instance).getMutableLastModifiedByHash().put(hash, lastModifiedTimestamp1);
    				// The rebuilt message exists only in memory; this method does not write it
    				// back, so the rebuild repeats on every scan.
    				metadata = (DownloadMetadata) metadataBuilder.build();
    			}
    			// The first matching entry in the map's iteration order wins.
    			if (matcher.matches(metadata)) {
    				return metadata;
    			}
    		}
    	}
    	LOG.debug("No matching entry found, returning null.");
    	return null;
    }

    private static String stateKey(DownloadKey downloadKey) {
    	ApkSpec apkSpec = downloadKey.apkSpec;
    	return String.valueOf(ApkSourceFactory.fromApkSpec(apkSpec == null ? ApkSpec.defaultInstance : apkSpec)).concat("#STATE");
    }

    @Override
    public final DownloadKey findKeyById(long downloadId) {
        DownloadMetadata metadata = findMatchingMetadata(new ByDownloadIdMatcher(this, downloadId));
        if (metadata == null) {
        	return null;
        }
        DownloadKey key = metadata.key;
        // A match with no key yields the default key instead of null.
        return key == null ? DownloadKey.defaultInstance : key;
    }

    @Override
    public final DownloadInfo getDownloadInfo(DownloadKey downloadKey) {
    	// A missing state reads as 4. State 4 clears both entries and returns empty maps; for
    	// example, a key that was never saved gives state 4 with no URL or hash data.
    	int downloadState = preferences.getInt(stateKey(downloadKey), 4);
    	if (downloadState == 4) {
    		removeDownload(downloadKey);
    		return DownloadInfo.create(4, ImmutableMaps.EMPTY, ImmutableMaps.EMPTY);
    	}
    	// State can exist without matching metadata; the maps then stay empty.
    	DownloadMetadata metadata = findMatchingMetadata(new ByKeyMatcher(this, downloadKey));
    	ImmutableMap lastModifiedByUrl = ImmutableMaps.EMPTY;
    	ImmutableMap lastModifiedByHash = ImmutableMaps.EMPTY;
    	if (metadata != null) {
    		// Copied into ImmutableMaps so callers get a snapshot separate from the message.
    		lastModifiedByUrl = ImmutableMap.copyOf(Collections.unmodifiableMap(metadata.lastModifiedByUrl));
    		lastModifiedByHash = ImmutableMap.copyOf(Collections.unmodifiableMap(metadata.lastModifiedByHash));
    	}
    	return DownloadInfo.create(downloadState, lastModifiedByUrl, lastModifiedByHash);
    }

    @Override
    public final void saveMetadata(DownloadKey key, ImmutableMap metadata) {
    	// Every value must be at least 0, checked before anything is written; for example, {h=-1}
    	// throws IllegalArgumentException.
    	Iterator values = ((Collection) metadata.values()).iterator();
    	while (values.hasNext()) {
    		boolean isValid = false;
    		if ((Long) values.next() >= 0L) {
    			isValid = true;
    		}
    		Preconditions.checkArgument(isValid);
    	}
    	String metadataKey = metadataKey(key);
    	String stateKey = stateKey(key);
    	// Saving over an existing metadata or state entry throws. So saveMetadata must run before
    	// setDownloadState, and removeDownload must run before the same key is saved again.
    	Preconditions.checkArgument(!preferences.contains(metadataKey));
    	Preconditions.checkArgument(!preferences.contains(stateKey));
    	MessageBuilder downloadMetadataBuilder = DownloadMetadata.DEFAULT_INSTANCE.newBuilder();
    	if (downloadMetadataBuilder.built) {
    		downloadMetadataBuilder.copyOnWrite();
    		downloadMetadataBuilder.built = false;
    	}
    	DownloadMetadata downloadMetadata = (DownloadMetadata) downloadMetadataBuilder.instance;
    	// The given map becomes lastModifiedByHash; lastModifiedByUrl stays empty.
    	downloadMetadata.key = key;
    	downloadMetadata.getMutableLastModifiedByHash().putAll(metadata);
    	String encodedMetadata = Base64.encodeToString(((DownloadMetadata) downloadMetadataBuilder.build()).toByteArray(), 0);
    	// apply() updates the in-memory preferences at once and writes to disk in the background.
    	preferences.edit().putString(metadataKey, encodedMetadata).apply();
    }

    @InjectConstructor
    public DownloadDataStoreImpl(SharedPreferences preferences, BaseLoggingContext loggingContext) {
    	this.preferences = preferences;
    	this.loggingContext = loggingContext;
    } 

    @Override
    public final void removeDownload(DownloadKey downloadKey) {
    	// Both entries are removed in one edit.
    	preferences.edit().remove(stateKey(downloadKey)).remove(metadataKey(downloadKey)).apply();
    }

    @Override
    public final void setDownloadState(DownloadKey downloadKey, int downloadState) {
    	// Overwrites any earlier state; unlike saveMetadata, nothing is checked first.
    	preferences.edit().putInt(stateKey(downloadKey), downloadState).apply();
    }
}
