/*
 * Prepares a camera capture intent whose output is a timestamped JPEG under /sdcard/Pictures, and
 * stores that file's Uri in the activity's pictureUri. It then launches the camera for a result
 * with request code 1888. The intent is built in doInBackground and used in onPostExecute, with
 * the captureIntent field carrying it between them. BitmapLoadTask later decodes pictureUri's
 * path, which for this file Uri is the JPEG's path.
 */
package com.solrotia.phototocartoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class CameraCaptureTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;		
	private Intent captureIntent;
	private ActivityFirst activity;

	CameraCaptureTask(final ActivityFirst currentActivity) {
		super();
		activity = currentActivity;
	}
	
	@Override
	protected final Void doInBackground(final Void... arg0) {
		// Intent for the camera to take a photo into a new file
		captureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
		
		final File path = new File( "/sdcard/Pictures/" );			
		// The result of mkdirs is ignored; it is false when the folder already exists.
		path.mkdirs();

		// The timestamp has one-second resolution, so two captures in the same second get the same
		// file name.
		final SimpleDateFormat sdf = new SimpleDateFormat( "ddMMyyyy-HHmmss" );
		final File file = new File( "/sdcard/Pictures/img" + ( sdf.format( new Date() ) ) + ".jpg" );
		final Uri imageUri = Uri.fromFile( file );
		
		activity.pictureUri = imageUri;			
		captureIntent.putExtra( MediaStore.EXTRA_OUTPUT, activity.pictureUri );
		
		return null;
	}
	
	@Override
	protected final void onPostExecute( final Void result ) {
		super.onPostExecute( result );
		activity.startActivityForResult( captureIntent, 1888 );
		progressDialog.dismiss();
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog( activity );
		progressDialog.setMessage( "....Wait!" );
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
