package com.solrotia.phototocartoon.activities;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.solrotia.phototocartoon.R;

/**
 * Keeps the brush options that the next drawing layer takes: glow, holographic, dashed, and the
 * colour in a chosen colour button's tag.
 */
final class BrushOptionListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.getId() == R.id.glow) {
            MainActivity.i = isChecked;
        } else if (button.getId() == R.id.holographic) {
            MainActivity.h = isChecked;
        } else if (button.getId() == R.id.dashed) {
            MainActivity.g = isChecked;
        } else if (isChecked) {
            MainActivity.f = Color.parseColor((String) button.getTag());
        }
    }
}
