// Stand-in for the GPU image library's GPU image object (OpenGL ES can't run here): renders through its filter on the CPU.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.graphics.Bitmap;

public class GpuImage {
    private p filter = new p();

    void setFilter(p filter) {
        this.filter = filter;
    }

    /**
     * Returns a new bitmap, never the one passed in.
     */
    public Bitmap b(Bitmap bitmap) {
        return filter.render(bitmap);
    }
}
