// Stand-in for the GPU image library's GPU image object (OpenGL ES can't run here): renders through its filter on the CPU.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

public class GpuImage {
    private GpuImageFilter filter = new GpuImageFilter();

    void setFilter(GpuImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Returns a new bitmap, never the one passed in.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.render(bitmap);
    }
}
