/*
 * Maps a 0–100 progress value onto the attached brightness filter's range of -1 to 1. For example,
 * progress 50 gives 0.0 and progress 75 gives 0.5. The byte argument is ignored.
 */
package com.solrotia.phototocartoon;

final class BrightnessAdjuster extends FilterAdjuster {
    private BrightnessAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    BrightnessAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.BrightnessFilter) getFilter()).setValue(interpolate(intensity, -1.0f, 1.0f));
    }
}
