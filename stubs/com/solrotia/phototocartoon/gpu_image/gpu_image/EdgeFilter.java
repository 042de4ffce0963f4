// Stand-in for the GPU image library's edge filter (OpenGL ES can't run here): draws dark lines on white where neighbouring pixels differ.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;
import android.graphics.Color;

public class EdgeFilter extends GpuImageFilter {
    @Override
    public Bitmap render(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = Pixels.read(source);
        int[] out = new int[pixels.length];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int lum = luminance(pixels[row * width + col]);
                int diff = Math.abs(lum - luminance(Pixels.at(pixels, width, height, col + 1, row)))
                        + Math.abs(lum - luminance(Pixels.at(pixels, width, height, col, row + 1)));
                // Diff 40 gives grey 175; 128 or more gives black.
                int grey = 255 - Pixels.clamp(diff * 2);
                out[row * width + col] = Color.rgb(grey, grey, grey);
            }
        }
        return Pixels.write(out, width, height);
    }

    private static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
