package com.google.android.play.image;

/**
 * Singleton class to access the active image related experiments.
 */
public class ImageExperiments {
    private static ImageExperiments sInstance;

    private QualityBucketExperiment mQualityBucketExperiment;
    private DpiScaleFactorExperiment mDpiScaleFactorExperiment;

    /**
     * Builds the single instance on the first call and hands back that same instance on every
     * later call.
     */
    public static ImageExperiments get() {
        if (sInstance == null) {
            sInstance = new ImageExperiments();
        }
        return sInstance;
    }

    /**
     * Private so that get() is the only way to obtain an instance.
     */
    private ImageExperiments() {
    }

    /**
     * @return the active quality bucket experiment.
     */
    public QualityBucketExperiment getQualityBucketExperiment() {
        // Null unless an experiment has been set, since the constructor leaves it unset.
        return mQualityBucketExperiment;
    }

    /**
     * @return the active DPI scale factor experiment.
     */
    public DpiScaleFactorExperiment getDpiScaleFactorExperiment() {
        return mDpiScaleFactorExperiment;
    }

    /**
     * Interface for experiments which adjust container sizes based on the real
     * DPI.
     */
    public interface DpiScaleFactorExperiment {
        /**
         * Returns the adjusted scale factor to be used with real DPI.
         */
        public float getDpiScaleFactor();
    }

    /**
     * Interface for experiments which modify the image quality bucket.
     */
    public interface QualityBucketExperiment {
    }
}
