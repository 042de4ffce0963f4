/*
 * Builds a sketch via the activity's createSketch on a background thread under a modal dialog,
 * then shows it in the main image view.
 */
package com.solrotia.phototocartoon.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class SketchBitmapTask extends AsyncTask<Void, Void, Void> {
    private MainActivity activity;
    private Bitmap result;
    private ProgressDialog progressDialog;

    SketchBitmapTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // The bitmap is held in a field because the AsyncTask result type is Void.
        result = this.activity.createSketch();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);

        MainActivity.imageView.setImageDrawable(null);
        MainActivity.imageView.setImageBitmap(this.result);

        // The dialog is dismissed even when createSketch returned null.
        progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage("Sketching . . .");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
