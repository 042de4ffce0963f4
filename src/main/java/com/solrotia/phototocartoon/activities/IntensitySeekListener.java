/*
 * Seek-bar listener that serves two modes through the static drawing-mode flag. While the thumb
 * moves in filter mode, it stores a scaled intensity. When the thumb is released, it either adds a
 * fresh drawing view or starts the background task for the current effect mode, and that task
 * reads the stored intensity.
 */
package com.solrotia.phototocartoon.activities;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.solrotia.phototocartoon.DrawingView;
import com.solrotia.phototocartoon.R;

final class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    private MainActivity activity;

    IntensitySeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Drawing mode ignores the progress here. In filter mode the intensity is progress times
        // intensityFactor, so a factor of 2.0 at progress 40 stores 80.
        if (!MainActivity.isDrawingMode) this.activity.filterIntensity = this.activity.intensityFactor * progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Each release replaces the activity's drawingView with a new DrawingView and adds it as
        // the last child of the main frame layout.
        if (MainActivity.isDrawingMode) {
            this.activity.drawingView = new DrawingView(this.activity);
            ((ViewGroup) this.activity.findViewById(R.id.main_frameLayout)).removeView(this.activity.drawingView);
            ((RelativeLayout) this.activity.findViewById(R.id.main_frameLayout)).addView(this.activity.drawingView);
            this.activity.drawingView.invalidate();
        } else {
            // Modes 0, 10 and 20 run SketchFilterTask. Mode 0 uses sketchLevel over the original;
            // 10 uses colorSketchLevel over the backup; 20 does the same and also runs the
            // pixelation and blend pass. Modes 2 and 12 start the pipeline, 5 and 15 run
            // SketchTask, and 11 runs SketchBitmapTask. Any other mode does nothing.
            switch (this.activity.effectMode) {
                case 10:
                    new SketchFilterTask(this.activity, this.activity.colorSketchLevel, true, false, (byte) 0).execute(new Void[0]);
                    return;
                case 11:
                    new SketchBitmapTask(this.activity).execute(new Void[0]);
                    return;
                case 12:
                    new PipelineStartTask(this.activity).execute(new Void[0]);
                    return;
                case 15:
                    new SketchTask(this.activity).execute(new Void[0]);
                    return;
                case 20:
                    new SketchFilterTask(this.activity, this.activity.colorSketchLevel, true, true, (byte) 0).execute(new Void[0]);
                    return;
                case 0:
                    new SketchFilterTask(this.activity, this.activity.sketchLevel, false, false, (byte) 0).execute(new Void[0]);
                    return;
                case 2:
                    new PipelineStartTask(this.activity).execute(new Void[0]);
                    return;
                case 5:
                    new SketchTask(this.activity).execute(new Void[0]);
                    return;
                default:
                    return;
            }
        }
    }
}
