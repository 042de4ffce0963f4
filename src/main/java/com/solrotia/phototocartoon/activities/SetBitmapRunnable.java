/*
 * Runnable that clears the main image view and then shows the given bitmap. The activity argument
 * is not stored.
 */
package com.solrotia.phototocartoon.activities;

import android.graphics.Bitmap;

final class SetBitmapRunnable implements Runnable {
    private Bitmap bitmap;

    SetBitmapRunnable(MainActivity activity, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        MainActivity.imageView.setImageDrawable(null);
        MainActivity.imageView.setImageBitmap(this.bitmap);
    }
}
