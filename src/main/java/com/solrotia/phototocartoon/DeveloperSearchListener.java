/*
 * Opens the developer's page in the store app on click. If no activity can handle the market: URI,
 * it falls back to a store web search by publisher name in a browser.
 */
package com.solrotia.phototocartoon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DeveloperSearchListener implements View.OnClickListener {
	private ActivityFirst activity;

	DeveloperSearchListener(final ActivityFirst currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(final View v) {
		try {
			// launch into the play store
			final Uri uri = Uri.parse("market://developer?id=ExampleDev");
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
			// MULTIPLE_TASK starts it as a separate task on each click.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException exception) {
			// if there's no play store on the device, open up the browser
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3AExampleDev")));
		}
	}
}
