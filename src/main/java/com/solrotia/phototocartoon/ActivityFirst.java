/*
 * Home screen: onCreate sets the layout, opens the preferences, finds the splash and home panels,
 * gives each of nine buttons its own listener holding this activity, and posts a rate check two
 * seconds later. Picked images come back through onActivityResult, which starts one of two load
 * tasks, by request code 1888 or by the gallery code. For a gallery pick it first keeps the result
 * intent in a field. The static picture field holds the image that CropActivity shows and crops.
 */
package com.solrotia.phototocartoon;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * Home screen: a splash, then the camera, gallery and store-link buttons.
 */
public class ActivityFirst extends Activity {
	/** The loaded picture, read by the crop screen. */
	static Bitmap picture;
	/** Request code of the gallery picker. */
	int galleryRequestCode = 1;
	/** The gallery's result data. */
	Intent galleryResult;
	/** The picture's Uri. */
	Uri pictureUri;
	SharedPreferences preferences;
	/** The splash, and the home panel it gives way to. */
	View splash, home;

	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_first );
		// Mode 0 is Context.MODE_PRIVATE.
		preferences = getSharedPreferences( "photosketch2", 0 );
		splash = findViewById( R.id.splash );
		home = findViewById( R.id.home );

		findViewById( R.id.camera ).setOnClickListener( new CameraButtonListener( this ) );
		findViewById( R.id.take_photo ).setOnClickListener( new CameraShortcutListener( this ) );
		findViewById( R.id.gallery ).setOnClickListener( new GalleryButtonListener( this ) );
		findViewById( R.id.pick_photo ).setOnClickListener( new GalleryShortcutListener( this ) );
		findViewById( R.id.beard_app ).setOnClickListener( new BeardAppListener( this ) );
		findViewById( R.id.tv_remote_app ).setOnClickListener( new TvRemoteAppListener( this ) );
		findViewById( R.id.wifi_app ).setOnClickListener( new WifiHackerAppListener( this ) );
		findViewById( R.id.developer_page ).setOnClickListener( new DeveloperProfileListener( this ) );
		findViewById( R.id.developer_search ).setOnClickListener( new DeveloperSearchListener( this ) );

		// A Handler made with no argument here uses the UI thread's looper, so the rate check runs
		// on the UI thread after 2000 ms.
		new Handler().postDelayed( new RateCheckRunnable( this ), 2000 );
	}

	@Override
	protected void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		// Only RESULT_OK goes on; a cancelled result matches neither branch, and nothing happens.
		if ( requestCode == 1888 && resultCode == RESULT_OK ) {
			new BitmapLoadTask( this ).execute();
		} else if ( requestCode == galleryRequestCode && resultCode == RESULT_OK ) {
			// Stored before the task starts, so the intent is already set when the task runs.
			galleryResult = data;
			new GalleryImageLoadTask( this ).execute();
		}
	}
}
