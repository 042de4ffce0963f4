/*
 * Sets a posterize filter's level from one slider value, with a lower bound of 1. The controller's
 * filter must be a PosterizeFilter, or the cast throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class PosterizeAdjuster extends FilterAdjuster {
    private PosterizeAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    PosterizeAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps linearly onto the 1 to 50 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.PosterizeFilter) getFilter()).setValue(interpolate(intensity, 1.0f, 50.0f));
    }
}
