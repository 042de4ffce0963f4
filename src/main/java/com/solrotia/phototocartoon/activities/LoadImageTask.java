/*
 * Loads the selected image and builds the base sketch in the background under a modal dialog, then
 * shows the loaded image in the image view.
 */
package com.solrotia.phototocartoon.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

final class LoadImageTask extends AsyncTask<Void, Void, String> {
    private MainActivity activity;
    private Bitmap result;
    private ProgressDialog progressDialog;

    LoadImageTask(MainActivity activity) {
        this.activity = activity;
    }

    private String loadImage() {
        // Kept in a field so onPostExecute can display it once the sketch chain finishes.
        this.result = this.activity.loadSelectedBitmap(this.activity.getSelectedImage());
        try {
            // The four stages run in order: prepare, process, enhance, finish. The final bitmap
            // goes to sketchBitmap, which SketchFilterTask later copies as its starting point.
            this.activity.sketchBitmap = this.activity.finishSketch(this.activity.enhanceSketch(this.activity.processSketch(this.activity.prepareSketch(this.result))));
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final String doInBackground(Void... params) {
        return loadImage();
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        // The GPU view is hidden and the plain image view shows the loaded bitmap, not the sketch.
        this.activity.gpuImageView.setVisibility(View.INVISIBLE);
        MainActivity.imageView.setVisibility(View.VISIBLE);
        MainActivity.imageView.setImageDrawable(null);
        MainActivity.imageView.setImageBitmap(this.result);
        progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Sketching . . .");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
