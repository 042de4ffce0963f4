// Stand-in for the GPU image library's two-input blend filter (OpenGL ES can't run here): multiplies its input by the second texture on the CPU.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BlendFilter extends GpuImageFilter {
    public Bitmap texture;

    public void setBitmap(Bitmap texture) {
        this.texture = texture;
    }

    @Override
    public Bitmap render(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = Pixels.read(source);
        // Texture stretches to source size; without setBitmap this throws.
        int[] tex = Pixels.read(Bitmap.createScaledBitmap(texture, width, height, true));
        for (int k = 0; k < pixels.length; k++) {
            int c = pixels[k];
            int t = tex[k];
            pixels[k] = Color.argb(Color.alpha(c), Color.red(c) * Color.red(t) / 255,
                    Color.green(c) * Color.green(t) / 255, Color.blue(c) * Color.blue(t) / 255);
        }
        return Pixels.write(pixels, width, height);
    }
}
