package com.solrotia.phototocartoon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** Walks the app from its launcher start, the way a user would. */
public final class AppFlow {
    private AppFlow() {
    }

    /** Starts the app from the manifest's launcher intent and lets the splash pass. */
    static ActivityFirst launch() {
        // Uses the same intent a launcher sends, so the manifest's launcher entry is exercised.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solrotia.phototocartoon");
        ActivityFirst home = Robolectric.buildActivity(ActivityFirst.class, start).setup().get();
        // Advances the main looper's clock by three seconds so the splash's delayed hand-off runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idle();
        return home;
    }

    /**
     * Lets the background tasks finish, then runs what they and the screens hand the main thread,
     * layout passes included; three rounds, for tasks that start tasks.
     */
    public static void idle() {
        for (int round = 0; round < 3; round++) {
            CountDownLatch done = new CountDownLatch(1);
            // The serial executor runs tasks in order, so this latch opens only after every task
            // queued on it before has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            try {
                done.await();
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than letting it carry on with tasks half
                // done.
                throw new AssertionError(e);
            }
            // A hundred milliseconds of looper time also lets short delayed posts run, not only
            // those due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts the activity that the given one last started, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the recorded intent, so a second call sees the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built from that very intent, so its extras and data reach the new
        // activity.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static File savePicture(Bitmap picture, File file) throws Exception {
        // mkdirs returns false when the folder already exists, and its result is not needed.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so pixels read back exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The gallery's answer: a content Uri whose DATA column names the picture file. */
    static void answerGallery(ActivityFirst home, File picture) {
        // The "media" authority matches the Uri handed back below, so the app's query reaches this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider(picture.getPath()));
        // This takes the pick request the gallery button started, so a later call sees no such
        // request.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The provider answers every query the same way, so the row id in this Uri is arbitrary.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
    }

    /** From the app's start through the gallery to the crop screen, on the given picture. */
    public static CropActivity openCrop(Bitmap picture, File folder) throws Exception {
        ActivityFirst home = launch();
        home.findViewById(R.id.gallery).performClick();
        idle();
        answerGallery(home, savePicture(picture, new File(folder, "picked.png")));
        return next(home, CropActivity.class);
    }

    /** A picture of one colour with a rectangle of another. */
    public static Bitmap picture(int width, int height, int ground, Rect shape, int colour) {
        // ARGB_8888 keeps each colour exact, so tests can compare pixels with equals.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(ground);
        Paint paint = new Paint();
        paint.setColor(colour);
        new Canvas(picture).drawRect(shape, paint);
        return picture;
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idles after every event so work the touch posts is done before the next assertion.
        idle();
    }

    /**
     * Down, move and up all go to one view, and the move ends where the up lands.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** The device's media store, for the one picture a test picks. */
    static final class MediaProvider extends ContentProvider {
        private final String path;

        MediaProvider(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row, whatever Uri, projection or selection it asks
            // for.
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
            cursor.addRow(new Object[] { path });
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Matches the PNG files that savePicture writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing here: no row is added, deleted or updated.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
