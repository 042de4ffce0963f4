package com.solrotia.phototocartoon;

import com.solrotia.phototocartoon.gpu_image.gpu_image.ag;
import com.solrotia.phototocartoon.gpu_image.gpu_image.WhiteBalanceFilter;

/**
 * Maps a filter to the adjuster that turns a 0-100 progress value into that filter's parameters.
 */
public final class FilterController {
    private final FilterAdjuster adjuster;

    public FilterController(com.solrotia.phototocartoon.gpu_image.gpu_image.p filter) {
        // The instanceof checks run top to bottom and the first match wins, so if one filter class
        // extends another, the subclass test has to come before its parent's or the parent's
        // adjuster is used instead.
        if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.V) {
            // The byte argument only picks the package-visible constructor; its value is ignored.
            adjuster = new SharpnessAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.U) {
            adjuster = new SepiaAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.k) {
            adjuster = new ContrastAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.x) {
            adjuster = new GammaAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.f) {
            adjuster = new BrightnessAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.W) {
            adjuster = new SobelAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.n) {
            adjuster = new EmbossAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.e) {
            adjuster = new TextureSamplingAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.E) {
            adjuster = new HueAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.M) {
            adjuster = new PosterizeAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.L) {
            adjuster = new PixelationAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.T) {
            adjuster = new SaturationAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.o) {
            adjuster = new ExposureAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.D) {
            adjuster = new HighlightShadowAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.I) {
            adjuster = new MonochromeAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.K) {
            adjuster = new OpacityAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.N) {
            adjuster = new RgbChannelAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof WhiteBalanceFilter) {
            adjuster = new WhiteBalanceAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof ag) {
            adjuster = new VignetteAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.m) {
            adjuster = new DissolveBlendAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.y) {
            adjuster = new GaussianBlurAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.l) {
            adjuster = new CrosshatchAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.g) {
            adjuster = new HueSaturationAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.A) {
            adjuster = new GlassSphereAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.C) {
            adjuster = new HazeAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.X) {
            adjuster = new SphereRefractionAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.Y) {
            adjuster = new SwirlAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.h) {
            adjuster = new RgbAdjuster(this, (byte) 0).setFilter(filter);
        } else if (filter instanceof com.solrotia.phototocartoon.gpu_image.gpu_image.F) {
            adjuster = new LevelsAdjuster(this, (byte) 0).setFilter(filter);
        } else {
            adjuster = null;
        }
    }

    /**
     * A no-op when no adjuster matched, so callers may pass any filter without checking first.
     */
    public final void setIntensity(int progress) {
        if (adjuster != null) {
            adjuster.applyIntensity(progress);
        }
    }
}
