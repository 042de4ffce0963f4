/*
 * Editor screen: onCreate wires the sliders, mode buttons, brush options and save button, then
 * starts LoadImageTask. The sketch comes from helpers that must run in order. prepareSketch makes
 * and keeps a grey copy, processSketch inverts it, enhanceSketch blurs the inverse on the GPU
 * view, and finishSketch colour-dodges the kept grey copy with that blur. Every per-pixel step
 * goes through combine, which applies one integer function to each colour channel. Static fields
 * hold the image view, the untouched backup and the brush settings, which other classes read and
 * write.
 */
package com.solrotia.phototocartoon.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.solrotia.phototocartoon.CropActivity;
import com.solrotia.phototocartoon.DrawingView;
import com.solrotia.phototocartoon.FilterController;
import com.solrotia.phototocartoon.R;
import com.solrotia.phototocartoon.gpu_image.gpu_image.GaussianBlurFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageFilter;
import com.solrotia.phototocartoon.gpu_image.gpu_image.GpuImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.IntBinaryOperator;

/**
 * Editor: turns the crop into a pencil sketch, runs the sketch effects, draws over the picture and
 * saves it.
 */
public class MainActivity extends Activity {
    /**
     * Static, so other classes reach it; each onCreate replaces it.
     */
    public static ImageView imageView;
    /** An untouched copy of the loaded picture, which the modes from 10 up work on. */
    public static Bitmap backupBitmap;
    public static Bitmap capturedBitmap;
    public static boolean isDrawingMode;
    public static int brushSize = 20;
    /** The brush colour. */
    public static int brushColor = Color.BLACK;
    /** Dashed, holographic and glow brushes. */
    public static boolean dashedBrush, holographicBrush, glowBrush;

    GpuImageView gpuImageView;
    Bitmap originalBitmap;
    Bitmap sketchBitmap;
    private Bitmap greyBitmap;
    FilterController filterController;
    /**
     * filterIntensity starts at 50: createSketch turns that into darkening level 5, and
     * applyAdjustableFilter passes it to the controller as an int.
     */
    float filterIntensity = 50, intensityFactor = 1, filterScale = 1, scaleDivisor = 25;
    /**
     * effectMode is set from a mode button's tag by ModeClickListener.
     */
    int effectMode, sketchLevel = 3, colorSketchLevel = 1;
    /**
     * ModeClickListener sets this true for modes below 10; when false, createSketch and
     * applySketchEffect use backupBitmap in place of originalBitmap.
     */
    boolean useOriginal = true;
    DrawingView drawingView;
    View uncheckedPanel, checkedPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageView = (ImageView) findViewById(R.id.imageView);
        gpuImageView = (GpuImageView) findViewById(R.id.gpuImageView);
        uncheckedPanel = findViewById(R.id.effects);
        checkedPanel = findViewById(R.id.brush);

        // This one listener is also handed to every mode button, so a mode click reruns the
        // slider's handling.
        IntensitySeekListener intensityListener = new IntensitySeekListener(this);
        ((SeekBar) findViewById(R.id.intensity)).setOnSeekBarChangeListener(intensityListener);
        ((SeekBar) findViewById(R.id.scale)).setOnSeekBarChangeListener(new ScaleSeekListener(this));
        ((CompoundButton) findViewById(R.id.draw)).setOnCheckedChangeListener(new CheckedVisibilityListener(this));

        ViewGroup modes = (ViewGroup) findViewById(R.id.modes);
        for (int index = 0; index < modes.getChildCount(); index++) {
            // Each mode child needs an integer string as its tag, or parseInt throws
            // NumberFormatException on click.
            modes.getChildAt(index).setOnClickListener(new ModeClickListener(this, intensityListener));
        }
        // One listener serves the colour buttons and the three toggles; it tells them apart by
        // view id.
        BrushOptionListener brushListener = new BrushOptionListener();
        ViewGroup colours = (ViewGroup) findViewById(R.id.colours);
        // Every child of the colours group must be a CompoundButton, or this cast throws
        // ClassCastException.
        for (int index = 0; index < colours.getChildCount(); index++) {
            ((CompoundButton) colours.getChildAt(index)).setOnCheckedChangeListener(brushListener);
        }
        for (int id : new int[] { R.id.glow, R.id.holographic, R.id.dashed }) {
            ((CompoundButton) findViewById(id)).setOnCheckedChangeListener(brushListener);
        }

        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.main_frameLayout).getViewTreeObserver().addOnGlobalLayoutListener(new EmptyLayoutListener(this));
        new LoadImageTask(this).execute();
    }

    Bitmap getSelectedImage() {
        // Returns the crop that CropDoneListener left, which is null if the editor opens without a
        // crop.
        return CropActivity.croppedBitmap;
    }

    /** Keeps the picture and an untouched copy of it, and shows it at once. */
    Bitmap loadSelectedBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        // The mutable ARGB_8888 copy has its own pixels, while originalBitmap is the very object
        // passed in.
        backupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // runOnUiThread lets this be called from a worker thread; on the UI thread it runs at
        // once.
        runOnUiThread(new SetBitmapRunnable(this, bitmap));
        return bitmap;
    }

    /** A grey copy of the picture. */
    Bitmap prepareSketch(Bitmap bitmap) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 makes each output channel the same weighted mix of red, green and blue.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Kept in a field because finishSketch blends against it, so prepareSketch must run first.
        greyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(greyBitmap).drawBitmap(bitmap, 0, 0, paint);
        return greyBitmap;
    }

    /** The grey copy's inverse. */
    Bitmap processSketch(Bitmap grey) {
        // Each channel becomes 255 minus itself, so 200 becomes 55.
        return combine(grey, grey, (value, unused) -> 255 - value);
    }

    /** The inverse blurred through the GPU view. */
    Bitmap enhanceSketch(Bitmap inverse) throws InterruptedException {
        gpuImageView.setImage(inverse);
        // applyFilter leaves filterController untouched, so this blur keeps the filter's own
        // strength rather than the slider's.
        applyFilter(new GaussianBlurFilter());
        return gpuImageView.capture();
    }

    /** The grey copy colour-dodged with the blurred inverse: a light image with dark lines. */
    Bitmap finishSketch(Bitmap blurredInverse) {
        // Colour dodge: grey 100 with blend 55 gives 100 * 255 / 200 = 127, and with blend 155 it
        // gives 255. Blend 255 would divide by zero, so it maps straight to 255.
        return combine(greyBitmap, blurredInverse, (value, blend) -> blend == 255 ? 255 : Math.min(255, value * 255 / (255 - blend)));
    }

    /** The sketch's lines over the base's colours. */
    Bitmap blendBitmaps(Bitmap sketch, Bitmap base) {
        return combine(base, sketch, (colour, line) -> colour * line / 255);
    }

    /** The base darkened where the edge image is dark. */
    Bitmap combineWithEdges(Bitmap edges, Bitmap base) {
        // The same multiply, so white edges (255) leave the base unchanged.
        return blendBitmaps(edges, base);
    }

    /** The sketch's lines darkened by level; recycle frees the input. */
    Bitmap adjustSketch(Bitmap bitmap, int level, boolean recycle) {
        // Value 200 at level 2 gives 200 - 55 * 2 / 4 = 173 in integer maths. Level 0 keeps every
        // value, and results below 0 clamp to 0.
        Bitmap adjusted = combine(bitmap, bitmap, (value, unused) -> Math.max(0, value - (255 - value) * level / 4));
        if (recycle) {
            // Only the caller knows whether the input is still needed; createSketch passes true
            // because its blend is a fresh bitmap.
            bitmap.recycle();
        }
        return adjusted;
    }

    /** A new sketch blend, darkened by the current intensity. */
    Bitmap createSketch() {
        // The cast binds before the division, so intensity 50 gives level 5 and 59 also gives 5.
        return adjustSketch(blendBitmaps(sketchBitmap, useOriginal ? originalBitmap : backupBitmap), (int) filterIntensity / 10, true);
    }

    /** Puts the sketch blend into the GPU view under the intensity's blur. */
    void applySketchEffect() {
        // Unlike createSketch, this applies no darkening; the blur through the controller carries
        // the intensity.
        gpuImageView.setImage(blendBitmaps(sketchBitmap, useOriginal ? originalBitmap : backupBitmap));
        applyAdjustableFilter(new GaussianBlurFilter());
    }

    void applyAdjustableFilter(GpuImageFilter filter) {
        gpuImageView.setFilter(filter);
        // A new controller per filter, so later slider moves reach the filter now shown.
        filterController = new FilterController(filter);
        filterController.setIntensity((int) filterIntensity);
    }

    void applyFilter(GpuImageFilter filter) {
        gpuImageView.setFilter(filter);
    }

    static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; createBitmap throws IllegalArgumentException for a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    void saveImage(Bitmap bitmap) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the folder if it is absent, and changes nothing if it exists.
        folder.mkdirs();
        // A millisecond timestamp keeps each save under a new name unless two saves fall in the
        // same millisecond.
        File file = new File(folder, "sketch" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // A failure to open or write the file is reported by its message instead of being
            // thrown.
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    void handleDialogAction() {
        finish();
    }

    /** A new bitmap whose colour channels are op(first's channel, second's channel), alpha from first. */
    private static Bitmap combine(Bitmap first, Bitmap second, IntBinaryOperator op) {
        int width = first.getWidth();
        int height = first.getHeight();
        // Two arrays of width * height ints; a 1000 by 1000 picture takes about 8 MB between them.
        int[] pixels = new int[width * height];
        int[] others = new int[width * height];
        first.getPixels(pixels, 0, width, 0, 0, width, height);
        // Scaling the second bitmap to the first's size makes the indexes line up; true turns on
        // filtering while it scales.
        Bitmap.createScaledBitmap(second, width, height, true).getPixels(others, 0, width, 0, 0, width, height);
        for (int index = 0; index < pixels.length; index++) {
            int a = pixels[index];
            int b = others[index];
            // Masking with & 255 after each shift drops the sign bits that alpha brings in. Alpha
            // comes only from the first bitmap. Each op result must stay within 0 to 255, or it
            // spills into the next channel's bits.
            pixels[index] = a & 0xff000000 | op.applyAsInt(a >> 16 & 255, b >> 16 & 255) << 16
                    | op.applyAsInt(a >> 8 & 255, b >> 8 & 255) << 8 | op.applyAsInt(a & 255, b & 255);
        }
        // createBitmap from an int array returns an immutable bitmap.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
