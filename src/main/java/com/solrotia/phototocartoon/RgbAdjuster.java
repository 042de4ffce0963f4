/*
 * Sets three channel values from one progress value, dividing the progress by 1, 2 and 3 as
 * integers before interpolating to 0–1. Progress 100 gives {1.0, 0.5, 0.33}, and progress 5 gives
 * {0.05, 0.02, 0.01} because the divisions truncate.
 */
package com.solrotia.phototocartoon;

final class RgbAdjuster extends FilterAdjuster {
    private RgbAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    RgbAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.RgbFilter) getFilter()).setRgb(new float[]{interpolate(intensity, 0.0f, 1.0f), interpolate(intensity / 2, 0.0f, 1.0f), interpolate(intensity / 3, 0.0f, 1.0f)});
    }
}
