/*
 * Lays out the crop screen from the activity's areaWidth and areaHeight. onPreExecute registers a
 * CropSizeListener on the image area's view tree. onPostExecute then sizes the image view to the
 * full area and places the default crop frame in its centre. The frame's width is half the shorter
 * side, and its height is that width times CropActivity.aspectRatio. doInBackground does nothing,
 * so all the work happens in the UI-thread callbacks.
 */
package com.solrotia.phototocartoon;

import android.os.AsyncTask;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class CropLayoutTask extends AsyncTask<Void, Object, Integer> {  
	final CropActivity activity;
	
	public CropLayoutTask( final CropActivity currentActivity ) {
		super();
		activity = currentActivity;
	}
	
	@Override
	protected final Integer doInBackground( final Void... params ) {
		// Nothing is computed off the UI thread; the task returns at once.
		return null;
	}
	
	@Override
	protected final void onPostExecute( final Integer result ) {
        // image layout
        final RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams( activity.areaWidth, activity.areaHeight );
        activity.imageView.setLayoutParams( imageParams );
        imageParams.leftMargin = 0;
        imageParams.rightMargin = 0;
        activity.imageView.setLayoutParams( imageParams );                
        
        // set default layout in centre of imageview
        if ( activity.areaWidth < activity.areaHeight ) {
            // Portrait example with an 800x1200 area and a ratio of 1.0: the frame is 400x400, the
            // left margin is 400-200=200, and the top margin is 600-200=400.
            final RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
            									  activity.areaWidth / 2,
            									  (int)( ( activity.areaWidth / 2 ) * CropActivity.aspectRatio ) );
            frameParams.leftMargin = activity.areaWidth / 2 - activity.areaWidth / 4;
            frameParams.topMargin = (int) ( activity.areaHeight / 2 - ( ( activity.areaWidth / 2 ) *
            											  CropActivity.aspectRatio ) / 2f );
            activity.defaultFrame.setLayoutParams( frameParams );
     
        } else {
        	// Landscape example with a 1200x800 area and a ratio of 1.0: the frame is 400x400, the
        	// left margin is 600-200=400, and the top margin is 400-200=200.
        	final RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
        									      activity.areaHeight / 2,
        									      (int)( ( activity.areaHeight / 2 ) * CropActivity.aspectRatio ) );
        	frameParams.leftMargin = activity.areaWidth / 2 - activity.areaHeight / 4;
        	frameParams.topMargin = (int)( activity.areaHeight / 2 - ( ( activity.areaHeight / 2 ) * CropActivity.aspectRatio ) / 2f );
        	activity.defaultFrame.setLayoutParams( frameParams );
        }
	}    	
	       
	@Override
	protected final void onPreExecute() { 
		// Get layout's dimensions after app fully loaded
		final ViewTreeObserver vto = activity.imageArea.getViewTreeObserver();
		// The listener is given this task so it can run once the image area has been laid out and
		// its size is known.
		vto.addOnGlobalLayoutListener( new CropSizeListener(this) );
	}
		
	@Override
	protected final void onProgressUpdate( final Object... values ) {}
}
