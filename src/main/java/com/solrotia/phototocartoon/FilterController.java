/*
 * Picks the adjuster that matches a GPU image filter's runtime class and forwards slider progress
 * to it. The constructor tests the filter against a fixed list of classes in order, builds the
 * matching adjuster, attaches the filter and keeps the adjuster. Callers then call setIntensity
 * with a progress value as often as needed, and each call rewrites the filter's parameters through
 * that adjuster's interpolation.
 */
package com.solrotia.phototocartoon;

import com.solrotia.phototocartoon.gpu_image.gpu_image.VignetteFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.WhiteBalanceFilter;

public final class FilterController {
    /**
     * Set once in the constructor. It stays null when the filter matches none of the listed
     * classes.
     */
    private final FilterAdjuster adjuster;

    /**
     * The first matching branch wins. If one listed filter class extends another, its place in
     * this chain decides which adjuster it gets, so insert new branches with that in mind.
     * setFilter returns the adjuster itself, which lets construction and attachment share one
     * assignment. The byte 0 argument only selects the package-visible constructor.
     */
    public FilterController(com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter filter) {
        if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.SharpnessFilter) {
            adjuster = new SharpnessAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.SepiaFilter) {
            adjuster = new SepiaAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.ContrastFilter) {
            adjuster = new ContrastAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.GammaFilter) {
            adjuster = new GammaAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.BrightnessFilter) {
            adjuster = new BrightnessAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.SobelFilter) {
            adjuster = new SobelAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.EmbossFilter) {
            adjuster = new EmbossAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.TextureSamplingFilter) {
            adjuster = new TextureSamplingAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.HueFilter) {
            adjuster = new HueAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.PosterizeFilter) {
            adjuster = new PosterizeAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.PixelationFilter) {
            adjuster = new PixelationAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.SaturationFilter) {
            adjuster = new SaturationAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.ExposureFilter) {
            adjuster = new ExposureAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.HighlightShadowFilter) {
            adjuster = new HighlightShadowAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.MonochromeFilter) {
            adjuster = new MonochromeAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.OpacityFilter) {
            adjuster = new OpacityAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.RgbChannelFilter) {
            adjuster = new RgbChannelAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof WhiteBalanceFilter) {
            adjuster = new WhiteBalanceAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof VignetteFilter) {
            adjuster = new VignetteAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.DissolveBlendFilter) {
            adjuster = new DissolveBlendAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.GaussianBlurFilter) {
            adjuster = new GaussianBlurAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.CrosshatchFilter) {
            adjuster = new CrosshatchAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.HueSaturationFilter) {
            adjuster = new HueSaturationAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.GlassSphereFilter) {
            adjuster = new GlassSphereAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.HazeFilter) {
            adjuster = new HazeAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.SphereRefractionFilter) {
            adjuster = new SphereRefractionAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.SwirlFilter) {
            adjuster = new SwirlAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.RgbFilter) {
            adjuster = new RgbAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.LevelsFilter) {
            adjuster = new LevelsAdjuster(this, (byte) 0).setFilter(filter);
        } else {
            adjuster = null;
        }
    }

    /**
     * Progress is not range-checked. Values outside 0–100 extrapolate past the adjuster's bounds:
     * brightness at 150 becomes -1 + 2 × 1.5 = 2.0. With no adjuster, the call does nothing.
     */
    public final void setIntensity(int progress) {
        if (adjuster != null) {
            adjuster.applyIntensity(progress);
        }
    }
}
