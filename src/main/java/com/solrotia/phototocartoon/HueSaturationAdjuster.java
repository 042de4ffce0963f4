/*
 * Drives two parameters of the attached hue-saturation filter from one progress value. The first
 * runs from 0 to 1 and the second from -1 to 1, so progress 50 gives 0.5 and 0.0. The byte
 * argument is ignored.
 */
package com.solrotia.phototocartoon;

final class HueSaturationAdjuster extends FilterAdjuster {
    private HueSaturationAdjuster(FilterController controller) {
        super(controller, (byte) 0);
    }

    HueSaturationAdjuster(FilterController controller, byte b) {
        this(controller);
    }

    @Override
    public final void applyIntensity(int intensity) {
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HueSaturationFilter) getFilter()).setValue(interpolate(intensity, 0.0f, 1.0f));
        ((com.solrotia.phototocartoon.gpu_image.gpu_image.HueSaturationFilter) getFilter()).setSecondValue(interpolate(intensity, -1.0f, 1.0f));
    }
}
