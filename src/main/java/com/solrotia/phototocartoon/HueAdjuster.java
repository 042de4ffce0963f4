/*
 * Sets a hue filter's angle in degrees from one slider value. The controller's filter must be a
 * HueFilter, or applyIntensity's cast throws ClassCastException.
 */
package com.solrotia.phototocartoon;

final class HueAdjuster extends FilterAdjuster {
    private HueAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    HueAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps linearly onto 0 to 360 degrees.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HueFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 360.0f));
    }
}
