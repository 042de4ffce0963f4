/*
 * Turns the gallery pick result held in activity.galleryResult into a bitmap. It takes the picked
 * content Uri, looks up the file path in the media store's DATA column, decodes that file and
 * scales it to exactly 1200 pixels wide, keeping its ratio. The bitmap goes into the shared
 * activity.picture field. onPostExecute opens the crop screen only when that field is non-null.
 */
package com.solrotia.phototocartoon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

final class GalleryImageLoadTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;
	private ActivityFirst activity;

	GalleryImageLoadTask(final ActivityFirst currentActivity) {	
		super();
		activity = currentActivity;
	}

	private Void loadImage() {
		try {
			// The picked Uri is also kept in pictureUri, alongside the decoded picture.
			activity.pictureUri = activity.galleryResult.getData();
			
			final String[] filePathColumn = { MediaStore.Images.Media.DATA };
			
			final Cursor cursor = activity.getContentResolver().query( activity.pictureUri, filePathColumn,
																			  null, null, null );
			// The return value of moveToFirst is not checked. For an empty result, getString
			// throws, and the catch below handles it.
			cursor.moveToFirst();
			
			final int columnIndex = cursor.getColumnIndex( filePathColumn[0] );
			final String imgDecodableString = cursor.getString( columnIndex );
			cursor.close();
			
			// decodeFile returns null for a file it cannot read, and the getWidth call that
			// follows then throws into the catch.
			activity.picture = BitmapFactory.decodeFile( imgDecodableString );
			
    		// scale bitmap to a fixed width
        	final int bmpWidth = activity.picture.getWidth();
        	final int bmpHeight = activity.picture.getHeight();
        	
        	// target width
        	final int size = 1200;
        	
        	// scale resized height
        	final double mRatio = (double) size / activity.picture.getWidth();
        	final int mScaleW = (int) size;
        	final int mScaleH = (int) ( activity.picture.getHeight() * mRatio );
        	
        	activity.picture = Bitmap.createScaledBitmap( activity.picture, mScaleW, mScaleH, true );
		} catch (Exception e) {
			// Any failure on the way, such as a null cursor, no row, a missing path or a failed
			// decode, ends here.
			e.printStackTrace();
			// Nothing stale or half-made is passed on to the crop screen.
			activity.picture = null;
		}
		
		return null;
	}
	
	@Override
	protected final Void doInBackground(final Void... arg0) {
		return loadImage();
	}
	
	@Override
	protected final void onPostExecute( final Void result ) {
		super.onPostExecute( result );
		if ( activity.picture != null ) {
			activity.startActivity( new Intent(
									activity.getApplicationContext(), CropActivity.class ) );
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
