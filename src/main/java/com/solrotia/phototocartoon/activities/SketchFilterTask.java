/*
 * Produces a sketch by blending the stored sketch bitmap with either the backup or the original.
 * It optionally pixelates the blend and blends it with a drawable resource, then leaves a
 * sharpness filter on the GPU view. onPostExecute captures that view, applies adjustSketch with
 * the given intensity and displays the result, or shows a toast if that fails.
 */
package com.solrotia.phototocartoon.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solrotia.phototocartoon.gpu_image.gpu_image.BlendFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.PixelationFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.SharpnessFilter;

final class SketchFilterTask extends AsyncTask<Void, Void, Void> {
    private MainActivity activity;
    private int intensity;
    private boolean applyEdge;
    private boolean useBackup;
    private ProgressDialog progressDialog;

    /**
     * The Boolean arguments are unboxed into primitive fields, so passing null throws a
     * NullPointerException here.
     */
    private SketchFilterTask(MainActivity activity, int intensity, Boolean useBackup, Boolean applyEdge) {
        this.activity = activity;
        this.intensity = intensity;
        this.useBackup = useBackup;
        this.applyEdge = applyEdge;
    }

    /**
     * The byte argument only selects this package-visible constructor and is ignored.
     */
    SketchFilterTask(MainActivity activity, int i, Boolean bool, Boolean bool2, byte b) {
        this(activity, i, bool, bool2);
    }

    private Void runFilters() {
        // Mutable ARGB_8888 copies are made so the shared source bitmaps survive the recycle calls
        // at the end.
        Bitmap temp = this.activity.sketchBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap backup;

        if (useBackup) {
            backup = MainActivity.backupBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            backup = this.activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        Bitmap blended = this.activity.blendBitmaps(temp, backup);
        if (applyEdge) {
            this.activity.gpuImageView.setFilter(new GpuImageFilter());
            this.activity.gpuImageView.setImage(this.activity.gpuImageView.getGpuImage().getBitmapWithFilterApplied(blended));
            // Pixelation is applied at progress 1, the low end of its adjuster's range.
            this.activity.applyAdjustableFilter(new PixelationFilter());
            this.activity.filterController.setIntensity(1);

            // If the capture is interrupted, blended keeps the previous stage's bitmap and the
            // chain continues with it.
            try {
                blended = this.activity.gpuImageView.capture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            this.activity.gpuImageView.setFilter(new GpuImageFilter());
            this.activity.gpuImageView.setImage(this.activity.gpuImageView.getGpuImage().getBitmapWithFilterApplied(blended));

            BlendFilter blendFilter = new BlendFilter();
            // The second input for the blend filter is decoded from a drawable resource.
            blendFilter.setBitmap(BitmapFactory.decodeResource(this.activity.getApplicationContext().getResources(), 2130837563));
            this.activity.applyFilter(blendFilter);

            try {
                blended = this.activity.gpuImageView.capture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        this.activity.gpuImageView.setFilter(new GpuImageFilter());
        this.activity.gpuImageView.setImage(this.activity.gpuImageView.getGpuImage().getBitmapWithFilterApplied(blended));
        // Clamps filterScale to at least 1 and writes the clamped value back to the activity, so
        // later runs start from it too.
        if (this.activity.filterScale < 1.0f) {
            this.activity.filterScale = 1.0f;
        }
        // The sharpness filter is only set here. The image is not captured until onPostExecute.
        this.activity.gpuImageView.setFilter(new SharpnessFilter(this.activity.filterScale));
        blended.recycle();
        backup.recycle();
        temp.recycle();
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return runFilters();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            // Captures the sharpened view on the UI thread, then applies the task's intensity
            // through adjustSketch.
            Bitmap sketch = this.activity.adjustSketch(this.activity.gpuImageView.capture(), this.intensity, true);
            MainActivity.imageView.setImageDrawable(null);
            MainActivity.imageView.setImageBitmap(sketch);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Could not sketch", Toast.LENGTH_LONG).show();
        }
        this.progressDialog.dismiss();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Sketching. . .");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
