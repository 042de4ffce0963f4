package com.solrotia.phototocartoon;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drags the crop frame inside the image area, snapping it to the right and bottom edges.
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
			// selectedFrame is null on the first touch, so there is no earlier selection to clear.
			if ( activity.selectedFrame != null ) {
				// remove border
				activity.outlinedFrame.setBackgroundResource( 0 );
				// hide the second child of the previous layout
				activity.outlinedFrame.getChildAt( 1 ).setVisibility( View.GONE );
			}
			// select layout on screen under finger
			activity.outlinedFrame = activity.selectedFrame = (RelativeLayout) view.getParent();
			activity.frameParams = (RelativeLayout.LayoutParams) activity.selectedFrame.getLayoutParams();			
			// draw border around the layout
			activity.selectedFrame.setBackgroundResource( R.drawable.cropshape );
			// show the second child of the selected layout
			activity.selectedFrame.getChildAt( 1 ).setVisibility( View.VISIBLE );

			final int viewCount = activity.frames.getChildCount();
			final View[] views = new View[ viewCount ];
			int viewIndex = 0;

            // Finds the touched frame among the frames so it can be moved to the top.
            for ( int i = 0; i < viewCount; i++ ) {
                views[ i ] = activity.frames.getChildAt( i );
                if ( activity.selectedFrame == views[ i ] ) {
                	viewIndex = i;
                	break;
                }
            }

            // last layout in the stack draw last
            activity.frames.removeViewAt( viewIndex );
            // Re-adding it as the last child makes it draw above its siblings.
            activity.frames.addView( views[ viewIndex ] );

			// Records the starting margins and the raw touch point that later moves are measured
			// from.
			activity.frameStartX = activity.frameParams.leftMargin;
			activity.frameStartY = activity.frameParams.topMargin;
			activity.touchStartX = e.getRawX();
			activity.touchStartY = e.getRawY();
			activity.dragDx = activity.dragDy = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			activity.dragDx = e.getRawX() - activity.touchStartX;
			activity.dragDy = e.getRawY() - activity.touchStartY;

			// Shifts the start point so the left margin can never go below zero.
			if ( activity.frameStartX + activity.dragDx < 0 ) {
				activity.frameStartX = -activity.dragDx;
			}

			if ( activity.frameStartY + activity.dragDy < 0 ) {
				activity.frameStartY = -activity.dragDy;
			}

			boolean allow = true;

			// Past the right limit, the frame is pinned to the edge and only the top follows the
			// finger.
			if ( activity.frameStartX + activity.dragDx >= activity.imageArea.getWidth() - activity.selectedFrame.getWidth() ) {
				// snap to right 
				activity.frameParams.leftMargin = activity.imageArea.getWidth() - activity.selectedFrame.getWidth();
				activity.frameParams.topMargin = (int) ( activity.frameStartY + activity.dragDy );
				allow = false;
			} 	
			
			// bottom
			if ( activity.frameStartY + activity.dragDy >= activity.imageArea.getHeight() -
										   activity.selectedFrame.getHeight() )      {

				// snap to bottom
				activity.frameParams.topMargin = activity.imageArea.getHeight() - activity.selectedFrame.getHeight();
				activity.frameParams.leftMargin = (int) ( activity.frameStartX + activity.dragDx);
				allow = false;
			}
			
			// bottom-right corner 
			if ( activity.frameStartY + activity.dragDy >= activity.imageArea.getHeight() - activity.selectedFrame.getHeight()     &&
			     activity.frameStartX + activity.dragDx >= activity.imageArea.getWidth()  - activity.selectedFrame.getWidth() ) {

				// snap to bottom-right corner
				activity.frameParams.topMargin = activity.imageArea.getHeight() - activity.selectedFrame.getHeight();
				activity.frameParams.leftMargin = activity.imageArea.getWidth() - activity.selectedFrame.getWidth();
				allow = false;
			}

			if ( allow ) {	
				activity.frameParams.leftMargin = (int) ( activity.frameStartX + activity.dragDx );
				activity.frameParams.topMargin = (int) ( activity.frameStartY + activity.dragDy );
			}
 
			activity.selectedFrame.setLayoutParams( activity.frameParams );
			break;
			
		case MotionEvent.ACTION_UP:
			activity.frameStartX = activity.frameParams.leftMargin;
			activity.frameStartY = activity.frameParams.topMargin;
			activity.outlinedFrame.setBackgroundResource( R.drawable.cropshape );
			break;
			
		default:
			break;
		}
		activity.imageView.invalidate();
		// Returns false so the touch is not consumed.
		return false;
	}
}
