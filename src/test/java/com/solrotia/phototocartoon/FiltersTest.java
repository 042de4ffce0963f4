package com.solrotia.phototocartoon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solrotia.phototocartoon.gpu_image.gpu_image.*;
import com.solrotia.phototocartoon.gpu_image.gpu_image.util.TextureRotation;

import org.junit.Test;

public class FiltersTest {
    @Test
    public void controllerSetsEachFiltersValueThroughItsAdjuster() {
        Object[][] ranges = {
            { new V(0), -4f, 4f }, { new U(), 0f, 2f }, { new k(), 0f, 2f }, { new x(), 0f, 3f },
            { new f(), -1f, 1f }, { new W(), 0f, 5f }, { new n(), 0f, 4f }, { new e(), 0f, 5f },
            { new E(), 0f, 360f }, { new M(), 1f, 50f }, { new L(), 1f, 100f }, { new T(), 0f, 2f },
            { new o(), -10f, 10f }, { new D(), 0f, 1f }, { new I(), 0f, 1f }, { new K(), 0f, 1f },
            { new N(), 0f, 1f }, { new ag(), 0f, 1f }, { new m(), 0f, 1f }, { new y(), 0f, 1f },
            { new l(), 0f, 0.06f }, { new g(), 0f, 1f }, { new A(), 0f, 1f }, { new C(), -0.3f, 0.3f },
            { new X(), 0f, 1f }, { new Y(), 0f, 2f }, { new F(), 0f, 1f },
        };
        for (Object[] range : ranges) {
            p filter = (p) range[0];
            new FilterController(filter).setIntensity(75);
            float low = (Float) range[1];
            assertEquals(filter.getClass().getSimpleName(), low + ((Float) range[2] - low) * 0.75f, filter.value, 1e-5f);
        }
        assertEquals(0.5f, ((p) ranges[4][0]).value, 0f);
        assertEquals(0.75f, ((p) ranges[13][0]).second, 1e-6f);
        assertEquals(0.0045f, ((p) ranges[20][0]).second, 1e-6f);
        assertEquals(0.5f, ((p) ranges[21][0]).second, 1e-6f);
        assertEquals(0.15f, ((p) ranges[23][0]).second, 1e-6f);

        h rgb = new h();
        new FilterController(rgb).setIntensity(60);
        assertArrayEquals(new float[] { 0.6f, 0.3f, 0.2f }, rgb.rgb, 1e-6f);
        WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter();
        new FilterController(whiteBalance).setIntensity(50);
        assertEquals(5000f, whiteBalance.temperature, 0f);

        p unknown = new i();
        new FilterController(unknown).setIntensity(75);
        assertEquals(0f, unknown.value, 0f);
    }

    @Test
    public void textureCoordinatesFollowRotationAndFlips() {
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
