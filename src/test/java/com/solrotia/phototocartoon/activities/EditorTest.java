/*
 * Drives the editor reached through the whole app flow: launch, gallery, default crop, then done.
 * Tests read the shown bitmap from MainActivity's static image view. They use release to act out a
 * finger lifting off a slider, which is where the editor recomputes its image, and AppFlow.idle
 * then lets the background work land. Drawing stacks DrawingView layers on the main frame, and
 * saving renders that frame to a file.
 */
package com.solrotia.phototocartoon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.solrotia.phototocartoon.AppFlow;
import com.solrotia.phototocartoon.CropActivity;
import com.solrotia.phototocartoon.DrawingView;
import com.solrotia.phototocartoon.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** From the app's start to the editor, on a black square over a white ground, cropped by the default frame. */
    private MainActivity openEditor() throws Exception {
        // A 40 by 40 black square in the middle of a 120 by 120 white picture gives the sketch a
        // sharp edge to trace.
        Bitmap picture = AppFlow.picture(120, 120, Color.WHITE, new Rect(40, 40, 80, 80), Color.BLACK);
        CropActivity crop = AppFlow.openCrop(picture, folder.getRoot());
        crop.findViewById(R.id.crop_done).performClick();
        return AppFlow.next(crop, MainActivity.class);
    }

    private static Bitmap shown() {
        // imageView is static, so this reads whatever the most recent editor put in it.
        return ((BitmapDrawable) MainActivity.imageView.getDrawable()).getBitmap();
    }

    private static void release(MainActivity editor, int seekBar, int progress) {
        SeekBar bar = editor.findViewById(seekBar);
        bar.setProgress(progress);
        // setProgress alone does not reach the editor's work, so the stop-tracking callback is
        // called by hand to run it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppFlow.idle();
    }

    private static void check(MainActivity editor, int box, boolean checked) {
        // setChecked fires the box's change listener, just as a tap would.
        editor.<CompoundButton>findViewById(box).setChecked(checked);
    }

    @Test
    public void editorShowsThePictureAndSketchesIt() throws Exception {
        MainActivity editor = openEditor();
        // The editor first shows the cropped bitmap object itself, keeps a backup equal to it, and
        // leaves the GPU view hidden.
        assertSame(editor.originalBitmap, shown());
        assertSame(CropActivity.croppedBitmap, editor.originalBitmap);
        assertEquals(View.INVISIBLE, editor.gpuImageView.getVisibility());
        assertTrue(editor.originalBitmap.sameAs(MainActivity.backupBitmap));

        Bitmap sketch = editor.sketchBitmap;
        // Walks the middle row from the left to the first black pixel of the square. This relies
        // on the square crossing that row.
        int y = sketch.getHeight() / 2;
        int edge = 0;
        while (Color.red(editor.originalBitmap.getPixel(edge, y)) > 0) {
            edge++;
        }
        // The sketch must be dark just inside the edge and light on the flat areas 20 pixels
        // outside it and 40 pixels inside it.
        assertTrue(Color.red(sketch.getPixel(edge + 1, y)) < 100);
        assertTrue(Color.red(sketch.getPixel(edge - 20, y)) > 200);
        assertTrue(Color.red(sketch.getPixel(edge + 40, y)) > 200);
    }

    @Test
    public void eachModeShowsItsImageAndTheSlidersRerunIt() throws Exception {
        MainActivity editor = openEditor();
        ViewGroup modes = editor.findViewById(R.id.modes);
        for (int index = 0; index < modes.getChildCount(); index++) {
            Bitmap before = shown();
            modes.getChildAt(index).performClick();
            AppFlow.idle();
            // Each mode button carries its mode number as a string tag, and modes below 10 work
            // from the original picture.
            int mode = Integer.parseInt((String) modes.getChildAt(index).getTag());
            assertEquals(mode, editor.effectMode);
            assertEquals(mode < 10, editor.useOriginal);
            // Every mode must put a new bitmap on screen, compared by identity rather than by
            // content.
            assertNotSame("mode " + mode, before, shown());
        }

        // In the third mode the intensity slider, and in the first mode the scale slider, must
        // give different results at the two ends of its range.
        modes.getChildAt(2).performClick();
        release(editor, R.id.intensity, 0);
        Bitmap soft = shown();
        release(editor, R.id.intensity, 100);
        assertFalse(soft.sameAs(shown()));

        modes.getChildAt(0).performClick();
        release(editor, R.id.scale, 25);
        Bitmap sketch = shown();
        release(editor, R.id.scale, 100);
        assertFalse(sketch.sameAs(shown()));
    }

    @Test
    public void drawingPaintsStrokesInTheChosenBrush() throws Exception {
        MainActivity editor = openEditor();
        ViewGroup frame = editor.findViewById(R.id.main_frameLayout);
        // Turning drawing on swaps in the checked panel. The second colour swatch is expected to
        // paint red.
        check(editor, R.id.draw, true);
        assertEquals(View.VISIBLE, editor.checkedPanel.getVisibility());
        assertEquals(View.GONE, editor.uncheckedPanel.getVisibility());
        editor.<ViewGroup>findViewById(R.id.colours).getChildAt(1).performClick();

        Bitmap plain = stroke(editor);
        // OR-ing in full alpha compares the colour alone, so a partly transparent stroke still
        // matches red.
        assertEquals(Color.RED, plain.getPixel(60, 60) | 0xff000000);
        // Each brush option on its own must change the rendered stroke from the plain one, and it
        // is switched off again before the next option is tried.
        for (int option : new int[] { R.id.glow, R.id.holographic, R.id.dashed }) {
            check(editor, option, true);
            assertFalse(plain.sameAs(stroke(editor)));
            check(editor, option, false);
        }

        // With drawing off, the scale slider reruns the effect instead of adding a layer, so the
        // layer count stays the same while the shown bitmap changes.
        int layers = frame.getChildCount();
        check(editor, R.id.draw, false);
        assertEquals(View.VISIBLE, editor.uncheckedPanel.getVisibility());
        Bitmap before = shown();
        release(editor, R.id.scale, 30);
        assertEquals(layers, frame.getChildCount());
        assertNotSame(before, shown());
    }

    /** Releases the brush slider for a new layer and draws a line across it. */
    private static Bitmap stroke(MainActivity editor) {
        // In draw mode, releasing the scale slider adds a fresh DrawingView on top of the frame.
        // The next lines check that this new layer is the last child.
        release(editor, R.id.scale, 40);
        DrawingView layer = editor.drawingView;
        ViewGroup frame = editor.findViewById(R.id.main_frameLayout);
        assertSame(layer, frame.getChildAt(frame.getChildCount() - 1));
        // The line runs along y = 60 from x = 20 to x = 140 in 10-pixel steps, crossing the
        // picture's centre.
        AppFlow.touch(layer, MotionEvent.ACTION_DOWN, 20, 60);
        for (int x = 30; x <= 140; x += 10) {
            AppFlow.touch(layer, MotionEvent.ACTION_MOVE, x, 60);
        }
        AppFlow.touch(layer, MotionEvent.ACTION_UP, 140, 60);
        return MainActivity.getBitmapFromView(layer);
    }

    @Test
    public void saveWritesTheFrameAndTheOtherButtonLeaves() throws Exception {
        MainActivity editor = openEditor();
        check(editor, R.id.draw, true);
        editor.<ViewGroup>findViewById(R.id.colours).getChildAt(2).performClick();
        stroke(editor);
        check(editor, R.id.draw, false);

        // Confirming the save dialog writes the frame to a file and shows a toast of "Saved to "
        // followed by the path, which the test reads back.
        editor.findViewById(R.id.save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Saved to "));
        Bitmap saved = BitmapFactory.decodeFile(toast.substring("Saved to ".length()));
        View frame = editor.findViewById(R.id.main_frameLayout);
        // The saved file must match a fresh render of the whole frame, with the third swatch's
        // blue stroke at the centre.
        assertTrue(saved.sameAs(MainActivity.getBitmapFromView(frame)));
        int stroke = saved.getPixel(60, 60);
        assertTrue(Color.blue(stroke) > 200 && Color.red(stroke) < 100);

        // The negative button of the same dialog finishes the editor.
        editor.findViewById(R.id.save).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        assertTrue(editor.isFinishing());
    }
}
