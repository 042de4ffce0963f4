// Stand-in for the GPU image library's pixelation filter (OpenGL ES can't run here): pixelates on the CPU, its value being the block size in pixels.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

public class PixelationFilter extends GpuImageFilter {
    @Override
    public Bitmap render(Bitmap source) {
        // Fractions drop: 2.9 makes 2-pixel blocks.
        int size = (int) value;
        if (size <= 1) {
            return super.render(source);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = Pixels.read(source);
        // In place is safe: a block's top-left pixel maps to itself and comes first in row order.
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                pixels[row * width + col] = pixels[(row - row % size) * width + col - col % size];
            }
        }
        return Pixels.write(pixels, width, height);
    }
}
