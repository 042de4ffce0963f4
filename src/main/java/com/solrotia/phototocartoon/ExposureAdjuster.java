/*
 * Sets an exposure filter from one slider value, with negative values at the low end. The
 * controller must hold an ExposureFilter, or the cast throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class ExposureAdjuster extends FilterAdjuster {
    private ExposureAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    ExposureAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 50 maps to 0, the midpoint of the -10 to 10 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.ExposureFilter) getFilter()).setValue(interpolate(intensity, -10.0f, 10.0f));
    }
}
