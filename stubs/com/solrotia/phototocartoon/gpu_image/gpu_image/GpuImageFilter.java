// Stand-in for the GPU image library's base filter (OpenGL ES can't run here): keeps its values and passes the image through unchanged.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

public class GpuImageFilter {
    public float value;
    public float second;

    public GpuImageFilter() {
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setSecondValue(float second) {
        this.second = second;
    }

    /**
     * Returns a new bitmap; subclasses that really draw override this.
     */
    public Bitmap render(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
