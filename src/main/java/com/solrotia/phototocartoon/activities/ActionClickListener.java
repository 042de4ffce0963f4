/*
 * Dialog listener that hands every button press to the main activity's handleDialogAction. The
 * dialog and the button id are ignored.
 */
package com.solrotia.phototocartoon.activities;

import android.content.DialogInterface;

final class ActionClickListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.handleDialogAction();
    }
}
