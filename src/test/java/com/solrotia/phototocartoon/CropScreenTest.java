/*
 * Drives the crop screen through the real launch and gallery path, then checks the crop frame's
 * layout and gestures against the image area. Each test gets its screen from AppFlow.openCrop,
 * reads the frame's RelativeLayout margins and size, and sends touches to the frame's first child
 * (the drag area) or its second child (the resize handle). The last test presses done, checks the
 * static cropped bitmap, and then follows the started intent to the editor.
 */
package com.solrotia.phototocartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solrotia.phototocartoon.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void defaultFrameIsCentredOnThePicture() throws Exception {
        // The frame's side is half the shorter image-area side, and its height is that side times
        // the aspect ratio, truncated. The margins centre it, so an area of 400 by 600 would give
        // a side of 200 and a left margin of 200 - 100 = 100.
        CropActivity crop = AppFlow.openCrop(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), folder.getRoot());
        assertSame(ActivityFirst.picture, ((BitmapDrawable) crop.imageView.getDrawable()).getBitmap());
        assertEquals(crop.imageArea.getWidth(), crop.imageView.getWidth());
        assertEquals(crop.imageArea.getHeight(), crop.imageView.getHeight());
        RelativeLayout.LayoutParams frame = frame(crop);
        int side = Math.min(crop.areaWidth, crop.areaHeight) / 2;
        assertEquals(side, frame.width);
        assertEquals((int) (side * CropActivity.aspectRatio), frame.height);
        assertEquals(crop.areaWidth / 2 - side / 2, frame.leftMargin);
        assertEquals((int) (crop.areaHeight / 2 - side * CropActivity.aspectRatio / 2), frame.topMargin);
    }

    @Test
    public void draggingMovesTheFrameAndSnapsToTheEdges() throws Exception {
        CropActivity crop = AppFlow.openCrop(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), folder.getRoot());
        View dragArea = crop.defaultFrame.getChildAt(0);
        int left = frame(crop).leftMargin;
        int top = frame(crop).topMargin;

        // Pressing the drag area shows the handle and switches the frame background to the crop
        // shape. Each move shifts the margins by the finger's offset from the press, here 20 and
        // 30.
        AppFlow.touch(dragArea, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(View.VISIBLE, crop.defaultFrame.getChildAt(1).getVisibility());
        assertEquals(R.drawable.cropshape, shadowOf(crop.defaultFrame.getBackground()).getCreatedFromResId());
        AppFlow.touch(dragArea, MotionEvent.ACTION_MOVE, 70, 80);
        assertEquals(left + 20, frame(crop).leftMargin);
        assertEquals(top + 30, frame(crop).topMargin);

        // Moving a whole area's size past the press pushes the frame out of bounds. After release
        // it is expected flush with the right and bottom edges, its margin being the area size
        // minus the frame size.
        AppFlow.touch(dragArea, MotionEvent.ACTION_MOVE, 50 + crop.areaWidth, 50 + crop.areaHeight);
        AppFlow.touch(dragArea, MotionEvent.ACTION_UP, 50 + crop.areaWidth, 50 + crop.areaHeight);
        assertEquals(crop.imageArea.getWidth() - crop.defaultFrame.getWidth(), frame(crop).leftMargin);
        assertEquals(crop.imageArea.getHeight() - crop.defaultFrame.getHeight(), frame(crop).topMargin);
    }

    @Test
    public void handleResizesTheFrameWithinTheArea() throws Exception {
        CropActivity crop = AppFlow.openCrop(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888), folder.getRoot());
        // Dragging by minus the area's size parks the frame at the top-left corner, which gives
        // the handle the most room to grow it.
        AppFlow.drag(crop.defaultFrame.getChildAt(0), 50, 50, 50 - crop.areaWidth, 50 - crop.areaHeight);
        View handle = crop.defaultFrame.getChildAt(1);
        int width = crop.defaultFrame.getWidth();
        int height = crop.defaultFrame.getHeight();

        AppFlow.touch(handle, MotionEvent.ACTION_DOWN, 100, 100);
        // Handle moves are measured from the press, so offsets of +30 and +20 add exactly that
        // much to the width and height.
        AppFlow.touch(handle, MotionEvent.ACTION_MOVE, 130, 120);
        assertEquals(width + 30, crop.defaultFrame.getWidth());
        assertEquals(height + 20, crop.defaultFrame.getHeight());

        // Shrinking by the full width is expected to stop at a width of 100.
        AppFlow.touch(handle, MotionEvent.ACTION_MOVE, 100 - width, 100);
        assertEquals(100, crop.defaultFrame.getWidth());

        // A width that would run past the area leaves the previous width of 100 in place. A zero
        // vertical offset from the press gives back the starting height.
        AppFlow.touch(handle, MotionEvent.ACTION_MOVE, 100 + crop.areaWidth, 100);
        assertEquals(100, crop.defaultFrame.getWidth());
        assertEquals(height, crop.defaultFrame.getHeight());
    }

    @Test
    public void doneOpensTheEditorWithTheFramesPart() throws Exception {
        // A blue 200 by 100 picture with its left half red. Whatever scale the home screen
        // applies, the left half stays red.
        Bitmap picture = AppFlow.picture(200, 100, Color.BLUE, new Rect(0, 0, 100, 100), Color.RED);
        CropActivity crop = AppFlow.openCrop(picture, folder.getRoot());
        // With the frame at the top-left and half the area wide, the crop should be the left half
        // of the picture. Every pixel sampled on a 7-pixel grid must therefore be red.
        AppFlow.drag(crop.defaultFrame.getChildAt(0), 50, 50, 50 - crop.areaWidth, 50 - crop.areaHeight);
        assertEquals(crop.areaWidth / 2, crop.defaultFrame.getWidth());

        crop.findViewById(R.id.crop_done).performClick();
        Bitmap cropped = CropActivity.croppedBitmap;
        assertEquals(ActivityFirst.picture.getWidth() / 2, cropped.getWidth());
        for (int x = 0; x < cropped.getWidth(); x += 7) {
            for (int y = 0; y < cropped.getHeight(); y += 7) {
                assertEquals(Color.RED, cropped.getPixel(x, y));
            }
        }
        AppFlow.next(crop, MainActivity.class);
    }

    private static RelativeLayout.LayoutParams frame(CropActivity crop) {
        return (RelativeLayout.LayoutParams) crop.defaultFrame.getLayoutParams();
    }
}
