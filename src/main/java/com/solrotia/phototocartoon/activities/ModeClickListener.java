package com.solrotia.phototocartoon.activities;

import android.view.View;

/**
 * Switches to the effect mode in the button's tag and runs it through the sliders' own switch.
 */
final class ModeClickListener implements View.OnClickListener {
    private MainActivity activity;
    private IntensitySeekListener seekListener;

    ModeClickListener(MainActivity activity, IntensitySeekListener seekListener) {
        this.activity = activity;
        this.seekListener = seekListener;
    }

    @Override
    public final void onClick(View view) {
        this.activity.effectMode = Integer.parseInt((String) view.getTag());
        // Modes below 10 work on the original picture, and 10 and up on the backup.
        this.activity.useOriginal = this.activity.effectMode < 10;
        // onStopTrackingTouch must accept a null SeekBar; calling it reruns the chosen mode.
        this.seekListener.onStopTrackingTouch(null);
    }
}
