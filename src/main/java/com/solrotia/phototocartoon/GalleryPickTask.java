package com.solrotia.phototocartoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.MediaStore;

/**
 * Builds a gallery pick intent and starts it with the activity's gallery request code.
 */
final class GalleryPickTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;		
	private Intent pickIntent;
	private ActivityFirst activity;

	GalleryPickTask(final ActivityFirst currentActivity) {	
		super();
		activity = currentActivity;
	}
	
	@Override
	protected final Void doInBackground(final Void... arg0) {
		// Start an activity for the user to pick a photo
		pickIntent = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
		
		return null;
	}
	
	@Override
	protected final void onPostExecute( final Void result ) {		
		super.onPostExecute( result );
		// Has to run on the UI thread, so the picker is started here rather than in the
		// background.
		activity.startActivityForResult( pickIntent, activity.galleryRequestCode );
		progressDialog.dismiss();
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog( activity );
		progressDialog.setMessage( "Loading ..." );
		progressDialog.show();
	}
}
