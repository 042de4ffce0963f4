package com.solrotia.phototocartoon;

import android.view.ViewTreeObserver;

final class CropSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private CropLayoutTask cropper;

    CropSizeListener(CropLayoutTask cropper) {
        this.cropper = cropper;
    }

    @Override
    public final void onGlobalLayout() {
        // Sizes are re-read on every layout pass, so these fields hold the latest measured sizes.
        cropper.activity.k = cropper.activity.j.getWidth();
        cropper.activity.i = cropper.activity.j.getHeight();
        cropper.activity.cropHeight = cropper.activity.t.getHeight();
        cropper.activity.cropWidth = cropper.activity.t.getWidth();
        // Height divided by width; a 300 by 600 crop view gives 0.5. A zero width, before the view
        // is laid out, yields infinity or NaN rather than an exception.
        CropActivity.h = (float) cropper.activity.cropHeight / cropper.activity.cropWidth;
    }
}
