/*
 * Sets a haze filter from one slider value. The same interpolated number goes to both setters, so
 * distance and slope always move together and can't be set apart here. The controller must hold a
 * HazeFilter, or the cast fails.
 */
package com.solrotia.phototocartoon;

final class HazeAdjuster extends FilterAdjuster {
    private HazeAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    HazeAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * One progress value drives both setters, distance and slope, each over -0.3 to 0.3.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HazeFilter) getFilter()).setValue(interpolate(intensity, -0.3f, 0.3f));
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HazeFilter) getFilter()).setSecondValue(interpolate(intensity, -0.3f, 0.3f));
    }
}
