package com.solrotia.phototocartoon;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drags the crop frame inside the image area j, snapping it to the right and bottom edges.
 */
final class CropDragListener implements View.OnTouchListener {
	private CropActivity activity;

	CropDragListener( final CropActivity currentActivity ) {
		activity = currentActivity;
	}

	@Override
	public final boolean onTouch( final View view, final MotionEvent e ) {
		switch ( e.getAction() & MotionEvent.ACTION_MASK ) {
		case MotionEvent.ACTION_DOWN:
			// r is null on the first touch, so there is no earlier selection to clear.
			if ( activity.r != null ) {
				// remove border
				activity.s.setBackgroundResource( 0 );
				// hide the second child of the previous layout
				activity.s.getChildAt( 1 ).setVisibility( View.GONE );
			}
			// select layout on screen under finger
			activity.s = activity.r = (RelativeLayout) view.getParent();
			activity.q = (RelativeLayout.LayoutParams) activity.r.getLayoutParams();			
			// draw border around the layout
			activity.r.setBackgroundResource( R.drawable.cropshape );
			// show the second child of the selected layout
			activity.r.getChildAt( 1 ).setVisibility( View.VISIBLE );

			final RelativeLayout view2 = activity.r;

			final int viewCount = activity.w.getChildCount();
			final View[] views = new View[ viewCount ];
			int viewIndex = 0;

            // Finds the touched frame among w's children so it can be moved to the top.
            for ( int i = 0; i < viewCount; i++ ) {
                views[ i ] = activity.w.getChildAt( i );
                if ( view2 == views[ i ] ) {
                	viewIndex = i;
                	break;
                }
            }

            // last layout in the stack draw last
            activity.w.removeViewAt( viewIndex );
            // Re-adding it as the last child makes it draw above its siblings.
            activity.w.addView( views[ viewIndex ] );

			// Records the starting margins and the raw touch point that later moves are measured
			// from.
			activity.z = activity.q.leftMargin;
			activity.A = activity.q.topMargin;
			activity.x = e.getRawX();
			activity.y = e.getRawY();
			activity.l = activity.m = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			activity.l = e.getRawX() - activity.x;
			activity.m = e.getRawY() - activity.y;

			// Shifts the start point so the left margin can never go below zero.
			if ( activity.z + activity.l < 0 ) {
				activity.z = -activity.l;
			}

			if ( activity.A + activity.m < 0 ) {
				activity.A = -activity.m;
			}

			boolean allow = true;

			// Past the right limit, the frame is pinned to the edge and only the top follows the
			// finger.
			if ( activity.z + activity.l >= activity.j.getWidth() - activity.r.getWidth() ) {
				// snap to right 
				activity.q.leftMargin = activity.j.getWidth() - activity.r.getWidth();
				activity.q.topMargin = (int) ( activity.A + activity.m );
				allow = false;
			} 	
			
			// bottom
			if ( activity.A + activity.m >= activity.j.getHeight() -
										   activity.r.getHeight() )      {

				// snap to bottom
				activity.q.topMargin = activity.j.getHeight() - activity.r.getHeight();
				activity.q.leftMargin = (int) ( activity.z + activity.l);
				allow = false;
			}
			
			// bottom-right corner 
			if ( activity.A + activity.m >= activity.j.getHeight() - activity.r.getHeight()     &&
			     activity.z + activity.l >= activity.j.getWidth()  - activity.r.getWidth() ) {

				// snap to bottom-right corner
				activity.q.topMargin = activity.j.getHeight() - activity.r.getHeight();
				activity.q.leftMargin = activity.j.getWidth() - activity.r.getWidth();
				allow = false;
			}

			if ( allow ) {	
				activity.q.leftMargin = (int) ( activity.z + activity.l );
				activity.q.topMargin = (int) ( activity.A + activity.m );
			}
 
			activity.r.setLayoutParams( activity.q );
			break;
			
		case MotionEvent.ACTION_UP:
			activity.z = activity.q.leftMargin;
			activity.A = activity.q.topMargin;
			activity.s.setBackgroundResource( R.drawable.cropshape );
			break;
			
		default:
			break;
		}
		activity.p.invalidate();
		// Returns false so the touch is not consumed.
		return false;
	}
}
