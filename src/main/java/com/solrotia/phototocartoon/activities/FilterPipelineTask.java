/*
 * Builds a cartoon image in the background in three steps. It first runs an edge filter over a
 * copy of the original, then blurs that edge image at full intensity. Finally it merges the
 * blurred edges with either the original or the static backup bitmap through combineWithEdges. A
 * modal dialog covers the work, and the result or an error toast is shown on the UI thread.
 */
package com.solrotia.phototocartoon.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solrotia.phototocartoon.gpu_image.gpu_image.GaussianBlurFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter;

final class FilterPipelineTask extends AsyncTask<Void, Void, Void> {
    private MainActivity activity;
    private Bitmap result;
    private ProgressDialog progressDialog;

    FilterPipelineTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each stage resets the view to a pass-through filter and loads the previous bitmap as its
     * image before applying the next filter. This makes each capture contain only that stage's
     * effect.
     */
    private Void runPipeline() {
        try {
            // Works on a mutable ARGB_8888 copy so that recycling it at the end leaves
            // originalBitmap intact.
            Bitmap colorBitmap = activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap edgeBitmap;

            activity.gpuImageView.setFilter(new GpuImageFilter());
            activity.gpuImageView.setImage(activity.gpuImageView.getGpuImage().getBitmapWithFilterApplied(colorBitmap));
            activity.applyAdjustableFilter(new com.solrotia.phototocartoon.gpu_image.gpu_image.EdgeFilter());
            edgeBitmap = activity.gpuImageView.capture();

            activity.gpuImageView.setFilter(new GpuImageFilter());
            activity.gpuImageView.setImage(activity.gpuImageView.getGpuImage().getBitmapWithFilterApplied(edgeBitmap));
            // Raises filterIntensity to at least 100 before the blur stage. Larger values are
            // kept.
            if (activity.filterIntensity < 100.0f) {
                activity.filterIntensity = 100.0f;
            }
            activity.applyAdjustableFilter(new GaussianBlurFilter());
            // The blur is forced to progress 100, whatever the slider says.
            activity.filterController.setIntensity(100);
            Bitmap filteredBitmap = activity.gpuImageView.capture();

            // useOriginal chooses whether the edges are laid over the untouched original or over
            // the static backup bitmap.
            if (activity.useOriginal) {
                result = activity.combineWithEdges(filteredBitmap, activity.originalBitmap);
            } else {
                result = activity.combineWithEdges(filteredBitmap, MainActivity.backupBitmap);
            }

            // The intermediates are recycled only after combineWithEdges has consumed
            // filteredBitmap.
            filteredBitmap.recycle();
            colorBitmap.recycle();
            edgeBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return runPipeline();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (this.result != null) {
            MainActivity.imageView.setImageDrawable(null);
            MainActivity.imageView.setImageBitmap(this.result);
        } else {
            Toast.makeText(this.activity, "Could not sketch", Toast.LENGTH_LONG).show();
        }
        // The dialog is dismissed on both the success path and the failure path.
        this.progressDialog.dismiss();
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
