/*
 * Checks two pieces of the GPU filter code without a screen. The first is FilterController's
 * mapping of a 0 to 100 intensity onto each filter's range. The second is TextureRotation's corner
 * coordinates for every rotation and flip. Both tests build their expected values from tables and
 * derive the flipped variants instead of listing them.
 */
package com.solrotia.phototocartoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solrotia.phototocartoon.gpu_image.gpu_image.*;
import com.solrotia.phototocartoon.gpu_image.gpu_image.util.TextureRotation;

import org.junit.Test;

public class FiltersTest {
    @Test
    public void controllerSetsEachFiltersValueThroughItsAdjuster() {
        // Each row holds a filter and the low and high ends that intensities 0 and 100 should map
        // onto. Row order matters, because later checks read rows 4, 13, 20, 21 and 23 by index.
        Object[][] ranges = {
            { new SharpnessFilter(0), -4f, 4f }, { new SepiaFilter(), 0f, 2f }, { new ContrastFilter(), 0f, 2f },
            { new GammaFilter(), 0f, 3f }, { new BrightnessFilter(), -1f, 1f }, { new SobelFilter(), 0f, 5f },
            { new EmbossFilter(), 0f, 4f }, { new TextureSamplingFilter(), 0f, 5f }, { new HueFilter(), 0f, 360f },
            { new PosterizeFilter(), 1f, 50f }, { new PixelationFilter(), 1f, 100f }, { new SaturationFilter(), 0f, 2f },
            { new ExposureFilter(), -10f, 10f }, { new HighlightShadowFilter(), 0f, 1f }, { new MonochromeFilter(), 0f, 1f },
            { new OpacityFilter(), 0f, 1f }, { new RgbChannelFilter(), 0f, 1f }, { new VignetteFilter(), 0f, 1f },
            { new DissolveBlendFilter(), 0f, 1f }, { new GaussianBlurFilter(), 0f, 1f }, { new CrosshatchFilter(), 0f, 0.06f },
            { new HueSaturationFilter(), 0f, 1f }, { new GlassSphereFilter(), 0f, 1f }, { new HazeFilter(), -0.3f, 0.3f },
            { new SphereRefractionFilter(), 0f, 1f }, { new SwirlFilter(), 0f, 2f }, { new LevelsFilter(), 0f, 1f },
        };
        for (Object[] range : ranges) {
            GpuImageFilter filter = (GpuImageFilter) range[0];
            // At 75 the expected value is the low end plus three quarters of the span. For
            // example, brightness gives -1 + 2 × 0.75 = 0.5, which the exact check after the loop
            // pins down.
            new FilterController(filter).setIntensity(75);
            float low = (Float) range[1];
            assertEquals(filter.getClass().getSimpleName(), low + ((Float) range[2] - low) * 0.75f, filter.value, 1e-5f);
        }
        assertEquals(0.5f, ((GpuImageFilter) ranges[4][0]).value, 0f);
        // Some adjusters also set a second parameter. Crosshatch's 0.0045 is a tenth of its 0.045
        // value, and haze's 0.15 equals its value of -0.3 + 0.6 × 0.75.
        assertEquals(0.75f, ((GpuImageFilter) ranges[13][0]).second, 1e-6f);
        assertEquals(0.0045f, ((GpuImageFilter) ranges[20][0]).second, 1e-6f);
        assertEquals(0.5f, ((GpuImageFilter) ranges[21][0]).second, 1e-6f);
        assertEquals(0.15f, ((GpuImageFilter) ranges[23][0]).second, 1e-6f);

        // Filters without a single value have their own mapping: 60 gives the RGB filter 0.6, 0.3
        // and 0.2, and 50 gives white balance a temperature of 5000.
        RgbFilter rgb = new RgbFilter();
        new FilterController(rgb).setIntensity(60);
        assertArrayEquals(new float[] { 0.6f, 0.3f, 0.2f }, rgb.rgb, 1e-6f);
        WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter();
        new FilterController(whiteBalance).setIntensity(50);
        assertEquals(5000f, whiteBalance.temperature, 0f);

        // A filter the controller has no adjuster for must be left untouched, so its value stays
        // at 0.
        GpuImageFilter unknown = new EdgeFilter();
        new FilterController(unknown).setIntensity(75);
        assertEquals(0f, unknown.value, 0f);
    }

    @Test
    public void textureCoordinatesFollowRotationAndFlips() {
        // Each row lists four x,y texture corners, in the order Rotation.values() returns: normal,
        // then 90, 180 and 270.
        float[][] expected = {
            { 0, 1, 1, 1, 0, 0, 1, 0 }, { 1, 1, 1, 0, 0, 1, 0, 0 },
            { 1, 0, 0, 0, 1, 1, 0, 1 }, { 0, 0, 0, 1, 1, 0, 1, 1 },
        };
        int[] rotations = Rotation.values();
        for (int index = 0; index < rotations.length; index++) {
            float[] coords = expected[index];
            assertArrayEquals(coords, TextureRotation.getTextureCoords(rotations[index], false, false), 0f);
            float[] horizontal = coords.clone();
            float[] vertical = coords.clone();
            float[] both = coords.clone();
            // A horizontal flip turns every x into 1 - x and a vertical flip every y into 1 - y.
            // For example, corner (0,1) becomes (1,1), (0,0) and (1,0) for the three flip cases.
            for (int point = 0; point < 8; point += 2) {
                horizontal[point] = both[point] = 1 - coords[point];
                vertical[point + 1] = both[point + 1] = 1 - coords[point + 1];
            }
            assertArrayEquals(horizontal, TextureRotation.getTextureCoords(rotations[index], true, false), 0f);
            assertArrayEquals(vertical, TextureRotation.getTextureCoords(rotations[index], false, true), 0f);
            assertArrayEquals(both, TextureRotation.getTextureCoords(rotations[index], true, true), 0f);
        }
    }
}
