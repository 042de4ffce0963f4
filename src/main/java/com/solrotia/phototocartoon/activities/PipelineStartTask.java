package com.solrotia.phototocartoon.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Does no background work itself; it only shows a dialog and then starts FilterPipelineTask.
 */
final class PipelineStartTask extends AsyncTask<Void, Void, Void> {
    private MainActivity activity;
    private ProgressDialog progressDialog;

    PipelineStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        MainActivity mainActivity = this.activity;
        // Only starts FilterPipelineTask and does not wait for it, so the dialog closes before that
        // task's work is done.
        new FilterPipelineTask(mainActivity).execute(new Void[0]);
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
