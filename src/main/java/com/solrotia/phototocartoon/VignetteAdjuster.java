package com.solrotia.phototocartoon;

/**
 * applyIntensity casts getFilter() to VignetteFilter; any other filter throws ClassCastException.
 */
final class VignetteAdjuster extends FilterAdjuster {
    private VignetteAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    /**
     * The byte argument is ignored.
     */
    VignetteAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps the vignette start linearly onto the 0 to 1 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.VignetteFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 1.0f));
    }
}
