package com.solrotia.phototocartoon;

/**
 * applyIntensity casts getFilter() to RgbChannelFilter; any other filter throws
 * ClassCastException.
 */
final class RgbChannelAdjuster extends FilterAdjuster {
    private RgbChannelAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    /**
     * The byte argument is ignored.
     */
    RgbChannelAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * Progress 0 to 100 maps the red value linearly onto the 0 to 1 range.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.RgbChannelFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 1.0f));
    }
}
