/*
 * Sets a sharpness filter from one slider value, with negative values at the low end. The
 * controller's filter must be a SharpnessFilter, or the cast throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class SharpnessAdjuster extends FilterAdjuster {
    private SharpnessAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    SharpnessAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 50 maps to 0, the midpoint of the -4 to 4 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.SharpnessFilter) getFilter()).setValue(interpolate(intensity, -4.0f, 4.0f));
    }
}
