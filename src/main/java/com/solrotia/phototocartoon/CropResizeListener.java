/*
 * Resizes the selected crop frame from its handle. On touch-down it records the frame's current
 * width and height and the raw touch point in the activity's shared fields. On move it sets the
 * size to the start size plus the finger's travel. On lift it resyncs the stored size with the
 * frame's laid-out size. It reads frameParams and selectedFrame, which CropDragListener sets on
 * touch-down.
 */
package com.solrotia.phototocartoon;

import android.view.MotionEvent;
import android.view.View;

final class CropResizeListener implements View.OnTouchListener {
	private CropActivity activity;

	CropResizeListener( final CropActivity currentActivity ) {
		activity = currentActivity;
	}

	@Override
	public final boolean onTouch( final View view, final MotionEvent e ) {		
		switch ( e.getAction() & MotionEvent.ACTION_MASK ) {
			case MotionEvent.ACTION_DOWN:
				// Here frameStartX and frameStartY hold the frame's width and height, not its
				// margins as they do while dragging.
				activity.frameStartX = activity.frameParams.width;
				activity.touchStartX = e.getRawX();
				activity.resizeDx = 0;

				activity.frameStartY = activity.frameParams.height;
				activity.touchStartY = e.getRawY();
				activity.resizeDy = 0;
				break;

			case MotionEvent.ACTION_MOVE:
				activity.resizeDx = e.getRawX() - activity.touchStartX;
				activity.resizeDy = e.getRawY() - activity.touchStartY;

				activity.frameParams.height = (int)( activity.frameStartY + activity.resizeDy );
				activity.frameParams.width  = (int)( activity.frameStartX + activity.resizeDx );

				// check if exceeding activity dimesions
				final boolean outSideView_Height = activity.frameParams.height + activity.frameParams.topMargin  >= activity.areaHeight;
				final boolean outSideView_Width  = activity.frameParams.width  + activity.frameParams.leftMargin >= activity.areaWidth;
				
				// A new size is applied only while the frame stays inside the area. With areaWidth
				// 800 and leftMargin 200, any width of 600 or more is rejected.
				if ( !outSideView_Height && !outSideView_Width ) {
					// Minimum height is 100 times the aspect ratio, so the frame keeps its
					// proportion when it is as small as allowed.
					if ( activity.frameParams.height < 100 * CropActivity.aspectRatio ) {
						activity.frameParams.height = (int) ( 100 * CropActivity.aspectRatio );
					}
					if ( activity.frameParams.width < 100 ) {
						activity.frameParams.width = 100;
					}
	
					activity.selectedFrame.setLayoutParams( activity.frameParams );
					activity.outlinedFrame.setBackgroundResource( R.drawable.cropshape );  				
				}
  	            
				break;

			case MotionEvent.ACTION_UP:
				// The start size is taken from the view's laid-out size, so the next resize starts
				// from what is on screen.
				activity.frameStartX = activity.selectedFrame.getWidth();
				activity.frameStartY = activity.selectedFrame.getHeight();
				activity.frameParams.height = activity.selectedFrame.getHeight();
				activity.frameParams.width = activity.selectedFrame.getWidth(); 

				break;

			default:
				break;
		}
		activity.selectedFrame.invalidate();

		// Returning false lets the view's own onTouchEvent handle the event as well.
		return false;
	}
}
