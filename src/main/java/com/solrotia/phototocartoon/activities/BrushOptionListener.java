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
        // Any button other than the three toggles is treated as a colour button, and unchecking
        // one changes nothing.
        if (button.getId() == R.id.glow) {
            MainActivity.glowBrush = isChecked;
        } else if (button.getId() == R.id.holographic) {
            MainActivity.holographicBrush = isChecked;
        } else if (button.getId() == R.id.dashed) {
            MainActivity.dashedBrush = isChecked;
        } else if (isChecked) {
            // The tag must be a colour string such as "#FF0000", or parseColor throws
            // IllegalArgumentException.
            MainActivity.brushColor = Color.parseColor((String) button.getTag());
        }
    }
}
