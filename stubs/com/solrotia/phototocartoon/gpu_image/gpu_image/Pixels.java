// Stand-in helper for the GPU image library's shaders (OpenGL ES can't run here): pixel access shared by the filters drawn on the CPU.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

final class Pixels {
    private Pixels() {
    }

    static int[] read(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    static Bitmap write(int[] pixels, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Coordinates outside the image read the nearest edge pixel.
     */
    static int at(int[] pixels, int width, int height, int x, int y) {
        return pixels[Math.min(Math.max(y, 0), height - 1) * width + Math.min(Math.max(x, 0), width - 1)];
    }

    static int clamp(float channel) {
        return Math.min(Math.max(Math.round(channel), 0), 255);
    }
}
