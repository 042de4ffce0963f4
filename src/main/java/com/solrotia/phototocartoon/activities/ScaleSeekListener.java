/*
 * Seek-bar listener like the intensity one, but its progress sets the brush size in drawing mode
 * and the filter scale in filter mode. On release it adds a fresh drawing view or starts the task
 * for the current effect mode.
 */
package com.solrotia.phototocartoon.activities;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.solrotia.phototocartoon.DrawingView;
import com.solrotia.phototocartoon.R;

final class ScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MainActivity activity;

    ScaleSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (MainActivity.isDrawingMode) {
            // A static field, so the brush size is shared across the class rather than held per
            // activity.
            MainActivity.brushSize = progress;
        } else {
            // SketchFilterTask later raises any scale below 1 to 1 before using it as the
            // sharpness amount.
            this.activity.filterScale = progress / this.activity.scaleDivisor;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (MainActivity.isDrawingMode) {
            // Each release replaces drawingView with a new DrawingView and adds it as the last
            // child of the main frame layout.
            this.activity.drawingView = new DrawingView(this.activity);
            ((ViewGroup) this.activity.findViewById(R.id.main_frameLayout)).removeView(this.activity.drawingView);
            ((RelativeLayout) this.activity.findViewById(R.id.main_frameLayout)).addView(this.activity.drawingView);
            this.activity.drawingView.invalidate();
        } else {
            // Same dispatch as IntensitySeekListener. Mode 10 is colour sketch over the backup and
            // 20 adds the pixelation and blend pass. Mode 0 sketches over the original. Modes 2
            // and 12 start the pipeline, 5 and 15 run SketchTask, 11 runs SketchBitmapTask, and
            // other modes do nothing.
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
