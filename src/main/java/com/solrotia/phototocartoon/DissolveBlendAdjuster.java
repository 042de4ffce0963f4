/*
 * Sets a dissolve blend filter's mix from one slider value. applyIntensity casts the controller's
 * filter to DissolveBlendFilter, so the controller must hold that type or ClassCastException is
 * thrown.
 */
package com.solrotia.phototocartoon;

final class DissolveBlendAdjuster extends FilterAdjuster {
    private DissolveBlendAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    DissolveBlendAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps the mix linearly onto the 0 to 1 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.DissolveBlendFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 1.0f));
    }
}
