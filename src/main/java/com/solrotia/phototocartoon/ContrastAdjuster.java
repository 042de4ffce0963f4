/*
 * Maps a 0–100 progress value onto the attached contrast filter's range of 0 to 2. For example,
 * progress 50 gives 1.0 and progress 100 gives 2.0. The byte argument is ignored.
 */
package com.solrotia.phototocartoon;

final class ContrastAdjuster extends FilterAdjuster {
    private ContrastAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    ContrastAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.ContrastFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 2.0f));
    }
}
