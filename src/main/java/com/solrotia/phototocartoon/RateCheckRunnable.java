/*
 * Replaces the splash view with the home view. Unless the didit preference is set, it counts
 * launches in the photosketch2 preferences and shows the rate dialog from the third counted run
 * on. The count and first-launch time are saved on each run until dontshowagain becomes true.
 */
package com.solrotia.phototocartoon;

import android.content.SharedPreferences;
import android.view.View;

import com.solrotia.phototocartoon.helper.RatePrompt;

final class RateCheckRunnable implements Runnable {
	private ActivityFirst activity;

	RateCheckRunnable( final ActivityFirst currentActivity ) {
		activity = currentActivity;
	}

	@Override
	public final void run() {
		activity.splash.setVisibility( View.GONE );
		activity.home.setVisibility( View.VISIBLE );

		if ( !activity.preferences.getBoolean( "didit", false ) ) {
			// app run counts
			final SharedPreferences settings = activity.getSharedPreferences( "photosketch2", 0 );
			if ( !settings.getBoolean( "dontshowagain", false ) ) {
				final SharedPreferences.Editor editor = settings.edit();
				// get number of app launches
				long launch_count = settings.getLong( "launch_count", 0 ) + 1;
				editor.putLong( "launch_count", launch_count );
				// get first time the app was launched
				Long date_firstLaunch = settings.getLong( "date_firstlaunch", 0 );
				if ( date_firstLaunch == 0 ) {
					date_firstLaunch = System.currentTimeMillis();
					editor.putLong( "date_firstlaunch", date_firstLaunch );
				}
				// show rate-dialog
				if ( launch_count >= 3 && ( System.currentTimeMillis() >= date_firstLaunch ) ) {
					RatePrompt.showRateDialog( activity, editor, true );
				}
				// Committed after the dialog call, so any changes made through this editor are
				// saved together with the count.
				editor.commit();
			}
		}
	}
}
