/*
 * Starts a new GalleryPickTask on each click, since one AsyncTask can be executed only once.
 */
package com.solrotia.phototocartoon;

import android.view.View;

final class GalleryButtonListener implements View.OnClickListener {
	private ActivityFirst activity;

	GalleryButtonListener(final ActivityFirst currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(final View v) {
		(new GalleryPickTask(activity)).execute();
	}
}
