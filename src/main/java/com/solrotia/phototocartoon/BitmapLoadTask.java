/*
 * Decodes the file behind the activity's pictureUri on a background thread and caps its height at
 * 1400 pixels while keeping its width-to-height ratio. The result is passed on through the shared
 * activity.picture field, and the crop screen is opened only if that field is non-null. The
 * progress dialog is created in onPreExecute and dismissed in onPostExecute, both on the UI
 * thread.
 */
package com.solrotia.phototocartoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

// ----Load bitmap in async task---------
final class BitmapLoadTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;
	private ActivityFirst activity;

	BitmapLoadTask(final ActivityFirst currentActivity) {
		super();
		activity = currentActivity;
	}
	
	@Override
	protected final Void doInBackground(final Void... arg0) {				
		final BitmapFactory.Options options = new BitmapFactory.Options();
			  options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		// With no pictureUri, nothing is decoded and picture keeps whatever value it already had.
		if ( activity.pictureUri != null ) {
			if ( activity.pictureUri.getPath() != null) {
        		// If the Uri has no path, picture is left at its previous value.
        		activity.picture = BitmapFactory.decodeFile( activity.pictureUri.getPath(), options );
			}
			// decodeFile returns null for an unreadable file, so resizing is skipped and
			// onPostExecute does not open the crop screen.
			if ( activity.picture == null ) {
				return null;
			}

        	Log.e( "c bmpw,bmph", Integer.toString( activity.picture.getWidth() ) + "," + Integer.toString( activity.picture.getHeight() ) );
        	// A 2000x3000 picture gives a ratio of 0.6667 and is scaled to 933x1400. Pictures 1400
        	// high or less are kept as decoded.
        	if ( activity.picture.getHeight() > 1400 ) {
        		final float mRatio = activity.picture.getWidth() / (float) activity.picture.getHeight();
        		final int mScaleID = (int) ( 1400.0f * mRatio );
        		activity.picture = Bitmap.createScaledBitmap( activity.picture, mScaleID, 1400, true );
        	}    
		}
		
		return null;
	}
	
	@Override
	protected final void onPostExecute( final Void result ) {
		super.onPostExecute(result);
		if ( activity.picture != null ) {
			activity.startActivity( new Intent(activity, CropActivity.class) );
		}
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
