/*
 * Starts a new CameraCaptureTask on each click, since one AsyncTask instance can be executed only
 * once.
 */
package com.solrotia.phototocartoon;

import android.view.View;

// -----Button listeners-------------
final class CameraButtonListener implements View.OnClickListener {
	private ActivityFirst activity;

	CameraButtonListener(final ActivityFirst currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(final View v) {		
		(new CameraCaptureTask(activity)).execute();
	}
}
