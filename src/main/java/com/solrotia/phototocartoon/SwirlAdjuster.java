/*
 * Sets a swirl filter's angle from one slider value through interpolate. The controller must hold
 * a SwirlFilter, or the cast in applyIntensity throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class SwirlAdjuster extends FilterAdjuster {
    private SwirlAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    SwirlAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps the angle linearly onto the 0 to 2 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.SwirlFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 2.0f));
    }
}
