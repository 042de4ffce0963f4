/*
 * Sets a pixelation filter's size from one slider value. The lower bound passed is 1, not 0. The
 * controller must hold a PixelationFilter, or the cast throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class PixelationAdjuster extends FilterAdjuster {
    private PixelationAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    PixelationAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps linearly onto the 1 to 100 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.PixelationFilter) getFilter()).setValue(interpolate(intensity, 1.0f, 100.0f));
    }
}
