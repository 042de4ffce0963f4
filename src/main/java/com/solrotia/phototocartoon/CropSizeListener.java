/*
 * After each layout pass, copies the measured sizes of the image area and the default crop frame
 * into the crop activity reached through the task. It then stores the frame's height-to-width
 * ratio in a static field.
 */
package com.solrotia.phototocartoon;

import android.view.ViewTreeObserver;

final class CropSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private CropLayoutTask cropper;

    CropSizeListener(CropLayoutTask cropper) {
        this.cropper = cropper;
    }

    @Override
    public final void onGlobalLayout() {
        cropper.activity.areaWidth = cropper.activity.imageArea.getWidth();
        cropper.activity.areaHeight = cropper.activity.imageArea.getHeight();
        cropper.activity.cropHeight = cropper.activity.defaultFrame.getHeight();
        cropper.activity.cropWidth = cropper.activity.defaultFrame.getWidth();
        // The height is cast to float so the ratio keeps its fraction. A 300-by-400 frame gives
        // 0.75, and a zero width gives Infinity or NaN rather than throwing.
        CropActivity.aspectRatio = (float) cropper.activity.cropHeight / cropper.activity.cropWidth;
    }
}
