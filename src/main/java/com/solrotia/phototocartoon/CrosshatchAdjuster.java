package com.solrotia.phototocartoon;

/**
 * Both setters cast getFilter() to CrosshatchFilter, and any other filter throws
 * ClassCastException. Both get the same progress.
 */
final class CrosshatchAdjuster extends FilterAdjuster {
    private CrosshatchAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    /**
     * The byte argument is ignored.
     */
    CrosshatchAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    /**
     * One progress value drives both setters: spacing over 0 to 0.06 and line width over 0 to 0.006.
     */
    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.CrosshatchFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 0.06f));
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.CrosshatchFilter) getFilter()).setSecondValue(interpolate(intensity, 0.0f, 0.006f));
    }
}
