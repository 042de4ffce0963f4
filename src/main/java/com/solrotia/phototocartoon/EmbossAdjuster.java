/*
 * Sets an emboss filter's strength from one slider value. The controller's filter must be an
 * EmbossFilter, or the cast in applyIntensity throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class EmbossAdjuster extends FilterAdjuster {
    private EmbossAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    EmbossAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps linearly onto the 0 to 4 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.EmbossFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 4.0f));
    }
}
