/*
 * Prepares the crop screen. doInBackground locks the activity to sensor portrait and calls
 * setAspectRatio with 2 and 2. onPostExecute, on the UI thread, then draws the crop outline on
 * outlinedFrame.
 */
package com.solrotia.phototocartoon;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;

public final class CropSetupTask extends AsyncTask<Void, Void, Void> {  
	private CropActivity activity;

	public CropSetupTask( final CropActivity currentActivity ) {
		super();
		activity = currentActivity;
	}
	
	@Override
	protected final Void doInBackground( final Void... voids ) {
		activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT );
		activity.setAspectRatio( 2, 2 );
		return null;
	}
	
	@Override
	protected final void onPostExecute( final Void result ) {  	        
		activity.outlinedFrame.setBackgroundResource( R.drawable.cropshape );  				
	}  
	
	@Override
	protected final void onPreExecute() {}
}
