package com.solrotia.phototocartoon;

import android.os.AsyncTask;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Sizes the image view and centres a default crop frame after layout has happened.
 */
public final class CropLayoutTask extends AsyncTask<Void, Object, Integer> {  
	final CropActivity activity;
	
	public CropLayoutTask( final CropActivity currentActivity ) {
		super();
		activity = currentActivity;
	}
	
	@Override
	protected final Integer doInBackground( final Void... params ) {
		return null;
	}
	
	@Override
	protected final void onPostExecute( final Integer result ) {
        // image layout
        final RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams( activity.k, activity.i );
        activity.p.setLayoutParams( l );
        l.leftMargin = 0;
        l.rightMargin = 0;
        activity.p.setLayoutParams( l );                
        
        // set default layout in centre of imageview
        if ( activity.k < activity.i ) {
            final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
            									  activity.k / 2,
            									  (int)( ( activity.k / 2 ) * CropActivity.h ) );
            // Half the screen minus half the frame width centres the frame horizontally.
            p.leftMargin = activity.k / 2 - activity.k / 4;
            p.topMargin = (int) ( activity.i / 2 - ( ( activity.k / 2 ) *
            											  CropActivity.h ) / 2f );
            activity.t.setLayoutParams( p );
     
        } else {
        	final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
        									      activity.i / 2,
        									      (int)( ( activity.i / 2 ) * CropActivity.h ) );
        	p.leftMargin = activity.k / 2 - activity.i / 4;
        	p.topMargin = (int)( activity.i / 2 - ( ( activity.i / 2 ) * CropActivity.h ) / 2f );
        	activity.t.setLayoutParams( p );
        }
	}    	
	       
	@Override
	protected final void onPreExecute() { 
		// Get layout's dimensions after app fully loaded
		final ViewTreeObserver vto = activity.j.getViewTreeObserver();
		// Real sizes are only known after layout, so a layout listener is attached to pick them
		// up.
		vto.addOnGlobalLayoutListener( new CropSizeListener(this) );
	}
		
	@Override
	protected final void onProgressUpdate( final Object... values ) {}
}
