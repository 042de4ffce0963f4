/*
 * Opens another app's store listing on click. It first tries a market: URI with the store app, and
 * if no activity can handle that URI it opens the same listing as a web page in a browser.
 */
package com.solrotia.phototocartoon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BeardAppListener implements View.OnClickListener {
	private ActivityFirst activity;

	BeardAppListener( final ActivityFirst activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick( final View v ) {
		try {
			// launch into the play store
			final Uri uri = Uri.parse( "market://details?id=" + "com.example.addbeardtophoto" );
			final Intent intent = new Intent( Intent.ACTION_VIEW, uri );
			// NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
			// NEW_DOCUMENT with MULTIPLE_TASK starts it as a separate task on each click.
			intent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK );
			activity.startActivity( intent );
		} catch ( ActivityNotFoundException e ) {
			// if there's no play store on the device, open up the browser
			activity.startActivity( new Intent( Intent.ACTION_VIEW,
					Uri.parse( "http://play.google.com/store/apps/details?id=com.example.addbeardtophoto" ) ) );
		}
	}
}
