/*
 * Save button handler: it opens a two-button dialog in which Save goes to ConfirmClickListener and
 * Leave goes to ActionClickListener, each handed the editor activity.
 */
package com.solrotia.phototocartoon.activities;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks whether to save the picture or leave the editor.
 */
final class SaveClickListener implements View.OnClickListener {
    private MainActivity activity;

    SaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds and shows a new dialog.
        new AlertDialog.Builder(this.activity)
                .setMessage("Save your sketch?")
                .setPositiveButton("Save", new ConfirmClickListener(this.activity))
                .setNegativeButton("Leave", new ActionClickListener(this.activity))
                .show();
    }
}
