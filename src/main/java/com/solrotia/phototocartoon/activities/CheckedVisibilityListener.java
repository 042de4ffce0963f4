/*
 * Switch listener that toggles between drawing mode and filter mode by showing one of two panels
 * and hiding the other.
 */
package com.solrotia.phototocartoon.activities;

import android.view.View;
import android.widget.CompoundButton;

final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private MainActivity activity;

    CheckedVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This static flag is also read by the intensity and scale seek-bar listeners. It decides
        // whether they change brush settings or filter settings.
        MainActivity.isDrawingMode = isChecked;
        if (isChecked) {
            this.activity.uncheckedPanel.setVisibility(View.GONE);
            this.activity.checkedPanel.setVisibility(View.VISIBLE);
        } else {
            this.activity.uncheckedPanel.setVisibility(View.VISIBLE);
            this.activity.checkedPanel.setVisibility(View.GONE);
        }
    }
}
