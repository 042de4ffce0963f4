// Stand-in for the GPU image library's GPU view (OpenGL ES can't run here): holds an image and a filter and draws nothing itself.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class GpuImageView extends View {
    private final GpuImage gpuImage = new GpuImage();
    private Bitmap image;

    public GpuImageView(Context context) {
        super(context);
    }

    public GpuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GpuImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public GpuImage getGpuImage() {
        return gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /**
     * The held image rendered through the current filter.
     */
    public Bitmap capture() throws InterruptedException {
        // With no image set, this throws.
        return gpuImage.getBitmapWithFilterApplied(image);
    }
}
