/*
 * Adds asset paths to an AssetManager at most once each and remembers in loadedPaths every path it
 * has tried.
 */
package com.google.android.instantapps.supervisor.loader;

import android.content.res.AssetManager;
import android.content.res.AssetManagers;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.util.Preconditions;

import java.util.HashSet;
import java.util.Set;

public class WhAssetManager {
    private static final Logger logger = new Logger("WhAssetManager");
    private final AssetManager assetManager;
    private final Set<String> loadedPaths = new HashSet();

    public WhAssetManager(AssetManager assetManager) {
        Preconditions.checkNotNull(assetManager);
        this.assetManager = assetManager;
    }

    public void addAssetsIfNecessary(Iterable<String> assetPaths) {
        for (String path : assetPaths) {
            if (this.loadedPaths.contains(path)) {
                logger.d("Skipping asset path: %s, path already loaded", path);
            } else {
                // A result of zero or less is logged as a failure, but the path is still recorded
                // below, so a failed path is not retried on later calls.
                if (AssetManagers.addAssetPath(this.assetManager, path) <= 0) {
                    logger.e("Unable to add asset path %s", path);
                }
                this.loadedPaths.add(path);
                logger.d("Loaded asset path: %s", path);
            }
        }
    }
}
