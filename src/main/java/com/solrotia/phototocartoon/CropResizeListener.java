package com.solrotia.phototocartoon;

import android.view.MotionEvent;
import android.view.View;

/**
 * Resizes the selected crop frame from a handle, keeping it inside the image bounds.
 */
final class CropResizeListener implements View.OnTouchListener {
	private CropActivity activity;

	CropResizeListener( final CropActivity currentActivity ) {
		activity = currentActivity;
	}

	@Override
	public final boolean onTouch( final View view, final MotionEvent e ) {		
		switch ( e.getAction() & MotionEvent.ACTION_MASK ) {
			case MotionEvent.ACTION_DOWN:
				// Records the starting size and touch point that later moves are measured from.
				activity.z = activity.q.width;
				activity.x = e.getRawX();
				activity.n = 0;

				activity.A = activity.q.height;
				activity.y = e.getRawY();
				activity.o = 0;
				break;

			case MotionEvent.ACTION_MOVE:
				activity.n = e.getRawX() - activity.x;
				activity.o = e.getRawY() - activity.y;

				activity.q.height = (int)( activity.A + activity.o );
				activity.q.width  = (int)( activity.z + activity.n );

				// check if exceeding activity dimesions
				final boolean outSideView_Height = activity.q.height + activity.q.topMargin  >= activity.i;
				final boolean outSideView_Width  = activity.q.width  + activity.q.leftMargin >= activity.k;
				
				// A move that reaches the image's right or bottom edge is ignored and the size
				// stays as it was.
				if ( !outSideView_Height && !outSideView_Width ) {
					// Minimum height is 100 times the aspect factor h, so the frame keeps its
					// proportion when it is as small as allowed.
					if ( activity.q.height < 100 * CropActivity.h ) {
						activity.q.height = (int) ( 100 * CropActivity.h );
					}
					if ( activity.q.width < 100 ) {
						activity.q.width = 100;
					}
	
					activity.r.setLayoutParams( activity.q );
					activity.s.setBackgroundResource( R.drawable.cropshape );  				
				}
  	            
				break;

			case MotionEvent.ACTION_UP:
				// Syncs the stored size with the size the view actually ended up with.
				activity.z = activity.r.getWidth();
				activity.A = activity.r.getHeight();
				activity.q.height = activity.r.getHeight();
				activity.q.width = activity.r.getWidth(); 

				break;

			default:
				break;
		}
		activity.r.invalidate();

		return false;
	}
}
