// Stand-in for the GPU image library's sharpen filter (OpenGL ES can't run here): sharpens on the CPU by its value.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

public class SharpnessFilter extends GpuImageFilter {
    public SharpnessFilter(float sharpness) {
        setValue(sharpness);
    }

    @Override
    public Bitmap render(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = Pixels.read(source);
        int[] out = new int[pixels.length];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = pixels[row * width + col];
                int north = Pixels.at(pixels, width, height, col, row - 1);
                int south = Pixels.at(pixels, width, height, col, row + 1);
                int east = Pixels.at(pixels, width, height, col + 1, row);
                int west = Pixels.at(pixels, width, height, col - 1, row);
                int color = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    int sum = (north >>> shift & 255) + (south >>> shift & 255) + (east >>> shift & 255) + (west >>> shift & 255);
                    // At 1 a channel becomes 5c minus its four neighbours; 0 keeps it.
                    color |= Pixels.clamp((c >>> shift & 255) * (1 + 4 * value) - sum * value) << shift;
                }
                out[row * width + col] = color;
            }
        }
        return Pixels.write(out, width, height);
    }
}
