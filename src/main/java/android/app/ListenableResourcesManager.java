package android.app;

import android.content.res.AssetManager;
import android.content.res.CompatibilityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesKey;
import android.os.IBinder;

/**
 * Resource manager that reports every resources object and asset manager it creates.
 *
 * @hide
 */
public abstract class ListenableResourcesManager extends ResourcesManager {
    /**
     * Creates a new resources object through the superclass and passes it to
     * {@link #onResourcesCreated(String, Resources)}.
     *
     * @param resDir The resource directory, also passed to the callback.
     *
     * @return The new resources object.
     */
    @Deprecated
    public final Resources getTopLevelResources(String resDir, String[] splitResDirs,
            String[] overlayDirs, String[] libDirs, int displayId, Configuration overrideConfig,
            CompatibilityInfo compatInfo, String name, int flags, IBinder token) {
        // The superclass builds the object before any listener sees it. If it throws, the callback
        // never runs.
        Resources resources = super.getResources(token, resDir, splitResDirs, overlayDirs, null,
                libDirs, displayId, overrideConfig, compatInfo, null, null);
        // The callback runs on the calling thread before the caller gets the object back. If the
        // callback throws, the new resources are never returned.
        onResourcesCreated(resDir, resources);

        return resources;
    }

    /**
     * Creates an asset manager for the given key through the superclass and passes it to
     * {@link #onAssetManagerCreated(String, AssetManager)}.
     *
     * @param key The key for the asset manager that is to be created.
     *
     * @return A newly created asset manager.
     */
    @Deprecated
    @Override
    public final AssetManager createAssetManager(ResourcesKey key) {
        // This creation path also reaches listeners. Resources made through other superclass paths
        // may still surface here as asset managers.
        final AssetManager assetManager = super.createAssetManager(key);
        // The directory comes from the key, so one directory can be reported once through each
        // callback.
        onAssetManagerCreated(key.mResDir, assetManager);

        return assetManager;
    }

    /**
     * A callback that is called whenever a new resource object is created.
     *
     * @param resDir The resource directory for which the resource object was created.
     * @param resources The newly created resource object.
     */
    public abstract void onResourcesCreated(String resDir, Resources resources);

    /**
     * A callback that is called whenever a new asset manager is created.
     *
     * @param resDir The resource directory for which the asset manager was created
     * @param assetManager The newly created asset manager
     */
    public abstract void onAssetManagerCreated(String resDir, AssetManager assetManager);
}
