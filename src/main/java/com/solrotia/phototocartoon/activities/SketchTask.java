/*
 * Runs the activity's applySketchEffect in the background under a modal dialog, then shows a
 * capture of the GPU view in the main image view.
 */
package com.solrotia.phototocartoon.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class SketchTask extends AsyncTask<Void, Void, Void> {
    private MainActivity activity;
    private ProgressDialog progressDialog;

    SketchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        this.activity.applySketchEffect();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            MainActivity.imageView.setImageDrawable(null);
            // The view is cleared before the capture, so an interrupted capture leaves it empty.
            MainActivity.imageView.setImageBitmap(this.activity.gpuImageView.capture());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether or not the capture succeeded.
        this.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Sketching ...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
