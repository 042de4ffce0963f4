// Stand-in for the GPU image library's Gaussian blur filter (OpenGL ES can't run here): blurs on the CPU, its value being the blur size.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

public class GaussianBlurFilter extends GpuImageFilter {
    public GaussianBlurFilter() {
        setValue(1f);
    }

    @Override
    public Bitmap render(Bitmap source) {
        // Value 1 gives radius 4, sigma 2 and nine taps; values from 0 to under 0.125 just copy.
        int radius = Math.round(4 * value);
        if (radius == 0) {
            return super.render(source);
        }
        float sigma = radius / 2f;
        float[] kernel = new float[2 * radius + 1];
        float total = 0;
        for (int k = -radius; k <= radius; k++) {
            kernel[k + radius] = (float) Math.exp(-k * k / (2 * sigma * sigma));
            total += kernel[k + radius];
        }
        for (int k = 0; k < kernel.length; k++) {
            kernel[k] /= total;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = pass(Pixels.read(source), width, height, kernel, 1, 0);
        return Pixels.write(pass(pixels, width, height, kernel, 0, 1), width, height);
    }

    /**
     * One direction of the separable blur, over all four channels.
     */
    private static int[] pass(int[] pixels, int width, int height, float[] kernel, int dx, int dy) {
        int radius = kernel.length / 2;
        int[] out = new int[pixels.length];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int color = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    float sum = 0;
                    for (int k = -radius; k <= radius; k++) {
                        sum += kernel[k + radius] * (Pixels.at(pixels, width, height, col + k * dx, row + k * dy) >>> shift & 255);
                    }
                    color |= Pixels.clamp(sum) << shift;
                }
                out[row * width + col] = color;
            }
        }
        return out;
    }
}
