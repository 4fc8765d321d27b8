package android.content.res;

/** @hide */
public class AssetManagers {
    /**
     * Each call builds a new AssetManager; nothing is cached or shared.
     */
    public static AssetManager newAssetManager() {
        return new AssetManager();
    }

    /** Adds an APK's assets to the manager; 0 if it could not be added. */
    public static int addAssetPath(AssetManager assetManager, String path) {
        return assetManager.addAssetPath(path);
    }
}
