/*
 * Sets a highlight-shadow filter from one slider value. Shadows and highlights get the same
 * interpolated number, so raising one raises the other. Each call casts the controller's filter to
 * HighlightShadowFilter twice, and any other filter type throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class HighlightShadowAdjuster extends FilterAdjuster {
    private HighlightShadowAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    HighlightShadowAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * One progress value drives both setters, shadows and highlights, each over 0 to 1.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HighlightShadowFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 1.0f));
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HighlightShadowFilter) getFilter()).setSecondValue(interpolate(intensity, 0.0f, 1.0f));
    }
}
