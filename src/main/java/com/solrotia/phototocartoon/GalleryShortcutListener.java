/*
 * Starts a new GalleryPickTask on each click, because an AsyncTask instance runs only once.
 */
package com.solrotia.phototocartoon;

import android.view.View;

final class GalleryShortcutListener implements View.OnClickListener {
	private ActivityFirst activity;

	GalleryShortcutListener(final ActivityFirst currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(final View v) {
		(new GalleryPickTask(activity)).execute();
	}
}
