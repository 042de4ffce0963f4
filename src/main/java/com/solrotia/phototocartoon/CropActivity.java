package com.solrotia.phototocartoon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Crop screen: a frame dragged and resized over the picture; Done hands its part on to the editor.
 */
public class CropActivity extends Activity {
	/** The crop frame's aspect ratio, height over width. */
	static float aspectRatio;
	/** The crop the editor opens with. */
	public static Bitmap croppedBitmap;
	/** Width and height of the image area. */
	int areaWidth, areaHeight;
	int cropWidth, cropHeight;
	View imageArea;
	ImageView imageView;
	/** The default crop frame: child 0 is the drag area, child 1 the resize handle. */
	RelativeLayout defaultFrame;
	/** Holds the frames. */
	ViewGroup frames;
	/** The selected frame and the outlined one. */
	RelativeLayout selectedFrame, outlinedFrame;
	RelativeLayout.LayoutParams frameParams;
	/** The raw touch point where a drag or resize starts. */
	float touchStartX, touchStartY;
	/** The frame's left and top margins when a drag starts, or its width and height when a resize starts. */
	float frameStartX, frameStartY;
	/** How far the finger has moved in a drag, and in a resize. */
	float dragDx, dragDy, resizeDx, resizeDy;

	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_crop );
		imageArea = findViewById( R.id.crop_area );
		imageView = (ImageView) findViewById( R.id.crop_image );
		frames = (ViewGroup) findViewById( R.id.crop_frames );
		// The default frame starts as the outlined one, and the outlined frame is what Done crops
		// to.
		outlinedFrame = defaultFrame = (RelativeLayout) findViewById( R.id.crop_frame );
		// ActivityFirst.picture has to be loaded before this screen opens, because Done reads its
		// size.
		imageView.setImageBitmap( ActivityFirst.picture );
		defaultFrame.getChildAt( 0 ).setOnTouchListener( new CropDragListener( this ) );
		defaultFrame.getChildAt( 1 ).setOnTouchListener( new CropResizeListener( this ) );
		findViewById( R.id.crop_done ).setOnClickListener( new CropDoneListener( this ) );
		new CropSetupTask( this ).execute();
		// The image area's queue runs the layout task once the area is laid out, which the task's
		// listener records first.
		new CropLayoutTask( this ).executeOnExecutor( imageArea::post );
	}

	/** Sets the frame's aspect ratio from its two sides. */
	void setAspectRatio( final int width, final int height ) {
		// Float division: width 4 and height 3 give 0.75. Width 0 gives Infinity, or NaN if height
		// is also 0, instead of throwing. The field is static, so the last value outlives this
		// screen.
		aspectRatio = (float) height / width;
	}
}
