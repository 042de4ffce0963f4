/*
 * Sets a texture sampling filter's line size from one slider value. applyIntensity casts the
 * controller's filter to TextureSamplingFilter, so any other filter type throws
 * ClassCastException.
 */
package com.solrotia.phototocartoon;

final class TextureSamplingAdjuster extends FilterAdjuster {
    private TextureSamplingAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    TextureSamplingAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps the line size linearly onto the 0 to 5 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.TextureSamplingFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 5.0f));
    }
}
