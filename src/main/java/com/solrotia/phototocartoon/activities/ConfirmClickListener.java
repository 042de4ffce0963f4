/*
 * Dialog listener that renders a fixed view of the main activity into a bitmap and passes it to
 * saveImage.
 */
package com.solrotia.phototocartoon.activities;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The capture is kept in a static field before saving, so it stays reachable through
        // MainActivity after this listener returns. The dialog and the button id are ignored.
        MainActivity.capturedBitmap = MainActivity.getBitmapFromView((View) this.activity.findViewById(2131492952));
        this.activity.saveImage(MainActivity.capturedBitmap);
    }
}
