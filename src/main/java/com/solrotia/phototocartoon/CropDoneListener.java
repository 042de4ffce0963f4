/*
 * On Done, converts the outlined frame's margins and size from image-view coordinates to picture
 * pixels, cuts that region out of the shared picture into CropActivity.croppedBitmap, and starts
 * MainActivity, which reads that field.
 */
package com.solrotia.phototocartoon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrotia.phototocartoon.activities.MainActivity;

/**
 * Crops the picture to the outlined frame, scaled from the image view to the bitmap's pixels, and
 * opens the editor with it.
 */
final class CropDoneListener implements View.OnClickListener {
	private CropActivity activity;

	CropDoneListener( final CropActivity currentActivity ) {
		activity = currentActivity;
	}

	@Override
	public final void onClick( final View v ) {
		final Bitmap picture = ActivityFirst.picture;
		// The scale assumes the picture fills the image view exactly; a 2000-pixel-wide picture in
		// a 500-pixel view gives scaleX 4.
		final float scaleX = picture.getWidth() / (float) activity.imageView.getWidth();
		final float scaleY = picture.getHeight() / (float) activity.imageView.getHeight();
		final RelativeLayout.LayoutParams frame = (RelativeLayout.LayoutParams) activity.outlinedFrame.getLayoutParams();
		final int left = (int) ( frame.leftMargin * scaleX );
		final int top = (int) ( frame.topMargin * scaleY );
		// Right and bottom scale the frame's far edge, so a frame at left 100 with width 200 spans
		// pixels 400 to 1200 at scale 4.
		final int right = (int) ( ( frame.leftMargin + activity.outlinedFrame.getWidth() ) * scaleX );
		final int bottom = (int) ( ( frame.topMargin + activity.outlinedFrame.getHeight() ) * scaleY );
		CropActivity.croppedBitmap = Bitmap.createBitmap( picture, left, top, right - left, bottom - top );
		activity.startActivity( new Intent( activity, MainActivity.class ) );
	}
}
