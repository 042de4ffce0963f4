package com.solrotia.phototocartoon;

/**
 * applyIntensity casts getFilter() to GaussianBlurFilter; any other filter throws
 * ClassCastException.
 */
final class GaussianBlurAdjuster extends FilterAdjuster {
    private GaussianBlurAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    /**
     * The byte argument is ignored.
     */
    GaussianBlurAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps the blur size linearly onto the 0 to 1 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.GaussianBlurFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 1.0f));
    }
}
