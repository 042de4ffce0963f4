/*
 * Sets a Sobel edge filter's strength from one slider value. applyIntensity casts the controller's
 * filter to SobelFilter, so any other filter type throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class SobelAdjuster extends FilterAdjuster {
    private SobelAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    SobelAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps linearly onto the 0 to 5 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.SobelFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 5.0f));
    }
}
