/*
 * Starts a new CameraCaptureTask on each click, because an AsyncTask instance runs only once.
 */
package com.solrotia.phototocartoon;

import android.view.View;

final class CameraShortcutListener implements View.OnClickListener {
	private ActivityFirst activity;

	CameraShortcutListener(final ActivityFirst currentActivity) {
		activity = currentActivity;
	}

	@Override
	public final void onClick(final View v) {
		(new CameraCaptureTask(activity)).execute();
	}
}
