/*
 * Sets a gamma filter from one slider value through interpolate. The controller's filter must be a
 * GammaFilter, or applyIntensity's cast throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class GammaAdjuster extends FilterAdjuster {
    private GammaAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    GammaAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps linearly onto the 0 to 3 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.GammaFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 3.0f));
    }
}
