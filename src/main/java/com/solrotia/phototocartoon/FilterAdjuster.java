package com.solrotia.phototocartoon;

/**
 * Holds the filter that an adjuster changes; subclasses cast it to their own filter type.
 */
abstract class FilterAdjuster {
    private com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter filter;

    private FilterAdjuster(FilterController controller) {
    }

    FilterAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Apply the progress filter intensity
     *
     * @param intensity The progress value, 0-100
     */
    public abstract void applyIntensity(int intensity);

    /**
     * Interpolate between the lower and upper bounds given the percentage
     *
     * @param progress   Value between 0-100
     * @param lowerBound Minimum value for the adjuster
     * @param upperBound Maximum value for the adjuster
     * @return A value between the lowerBound and the upperBound
     */
    protected static float interpolate(int progress, float lowerBound, float upperBound) {
        // Linear mapping; progress 25 between -1 and 1 gives -0.5. Values outside 0-100 are not
        // clamped.
        return lowerBound + (upperBound - lowerBound) * progress / 100.0f;
    }

    public final com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter getFilter() {
        return filter;
    }

    /**
     * Returns this so the constructor and setFilter can be chained in one expression.
     */
    public final FilterAdjuster setFilter(com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter filter) {
        this.filter = filter;
        return this;
    }
}
