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
	/** The crop frame's aspect factor, height over width. */
	static float h;
	/** The crop the editor opens with. */
	public static Bitmap croppedBitmap;
	/** Width and height of the image area j. */
	int k, i;
	int cropWidth, cropHeight;
	View j;
	ImageView p;
	/** The default crop frame: child 0 is the drag area, child 1 the resize handle. */
	RelativeLayout t;
	/** Holds the frames. */
	ViewGroup w;
	/** The selected frame and the outlined one. */
	RelativeLayout r, s;
	RelativeLayout.LayoutParams q;
	float x, y, z, A, l, m, n, o;

	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_crop );
		j = findViewById( R.id.crop_area );
		p = (ImageView) findViewById( R.id.crop_image );
		w = (ViewGroup) findViewById( R.id.crop_frames );
		s = t = (RelativeLayout) findViewById( R.id.crop_frame );
		p.setImageBitmap( ActivityFirst.d );
		t.getChildAt( 0 ).setOnTouchListener( new CropDragListener( this ) );
		t.getChildAt( 1 ).setOnTouchListener( new CropResizeListener( this ) );
		findViewById( R.id.crop_done ).setOnClickListener( new CropDoneListener( this ) );
		new CropSetupTask( this ).execute();
		// The image area's queue runs the layout task once the area is laid out, which the task's
		// listener records first.
		new CropLayoutTask( this ).executeOnExecutor( j::post );
	}

	/** Sets the frame's aspect factor from its two sides. */
	void fancy( final int width, final int height ) {
		h = (float) height / width;
	}
}
