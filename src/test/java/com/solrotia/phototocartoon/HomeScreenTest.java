/*
 * Exercises the launcher screen as a user would: the splash, the rating prompt, outbound store
 * links, and the camera and gallery paths into the crop screen. Tests start the app with
 * AppFlow.launch, which idles past the splash, and read the started intents off the activity's
 * shadow. What a launch shows depends on earlier launches in the same test, so call order matters.
 * installBrowserOnly changes the environment so that store-scheme intents fail and only web links
 * resolve.
 */
package com.solrotia.phototocartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashGivesWayToTheHomePanel() {
        // Built without idling, the activity still shows the splash. AppFlow.launch idles for
        // three seconds, after which the home panel has replaced it.
        ActivityFirst home = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        assertEquals(View.VISIBLE, home.splash.getVisibility());
        assertEquals(View.GONE, home.home.getVisibility());

        home = AppFlow.launch();
        assertEquals(View.GONE, home.splash.getVisibility());
        assertEquals(View.VISIBLE, home.home.getVisibility());
        assertEquals("Camera", ((Button) home.findViewById(R.id.camera)).getText().toString());
    }

    @Test
    public void ratePromptComesOnTheThirdLaunchUntilRated() {
        // The first two launches show no prompt; the third does.
        AppFlow.launch();
        AppFlow.launch();
        assertNull(ShadowDialog.getLatestDialog());

        AppFlow.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt's text must mention five stars and carry a typeface.
        TextView text = dialog.findViewById(0x7f0c00b4);
        assertTrue(text.getText().toString().contains("FIVE Stars"));
        assertNotNull(text.getTypeface());
        // Dismissing without rating closes the dialog but leaves the prompt due, so the fourth
        // launch shows it again.
        dialog.findViewById(0x7f0c00b6).performClick();
        assertFalse(dialog.isShowing());

        AppFlow.launch();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(0x7f0c00b5)).setRating(2);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // After the shadow's record is reset, a null latest dialog proves that the fifth launch,
        // which follows a rating, showed no prompt.
        ShadowDialog.reset();
        AppFlow.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fiveStarsOpenTheStoreOrItsWebPage() {
        // Five stars try the store app first and record the rated flag under didit in the
        // photosketch2 preferences.
        ActivityFirst home = launchThrice();
        rate(5);
        assertEquals("market://details?id=com.example.phototocartoon",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.getSharedPreferences("photosketch2", 0).getBoolean("didit", false));

        // Clearing the preferences lets three more launches bring the prompt back. With no store
        // app installed, the same rating must then fall back to the web page.
        home.getSharedPreferences("photosketch2", 0).edit().clear().commit();
        installBrowserOnly();
        home = launchThrice();
        rate(5);
        assertEquals("http://play.google.com/store/apps/details?id=com.example.phototocartoon",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeLinksOpenTheStoreOrTheWeb() {
        // Each of these buttons opens a store page, and their order matches the web addresses
        // expected below.
        int[] buttons = { R.id.beard_app, R.id.tv_remote_app, R.id.wifi_app, R.id.developer_page, R.id.developer_search };
        ActivityFirst home = AppFlow.launch();
        for (int button : buttons) {
            home.findViewById(button).performClick();
            assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://"));
        }
        // With only a browser installed, the store scheme finds no activity, so each button must
        // fall back to its http or https page.
        installBrowserOnly();
        String[] web = new String[buttons.length];
        for (int index = 0; index < buttons.length; index++) {
            home.findViewById(buttons[index]).performClick();
            web[index] = shadowOf(home).getNextStartedActivity().getDataString();
        }
        assertEquals(Arrays.asList(
                "http://play.google.com/store/apps/details?id=com.example.addbeardtophoto",
                "http://play.google.com/store/apps/details?id=com.example.TVRemoteControl",
                "http://play.google.com/store/apps/details?id=com.example.wifihacker",
                "https://play.google.com/store/apps/developer?id=ExampleDev",
                "https://play.google.com/store/search?q=pub%3AExampleDev"), Arrays.asList(web));
    }

    @Test
    public void cameraPhotoOpensTheCropScreen() throws Exception {
        for (int button : new int[] { R.id.camera, R.id.take_photo }) {
            ActivityFirst home = AppFlow.launch();
            // The photo's file name carries a timestamp to the second. Recording it before the
            // click and again after lets the test pass if the clock ticks over in between.
            SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy-HHmmss");
            String before = format.format(new Date());
            home.findViewById(button).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            AppFlow.idle();
            ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
            // The capture is started for a result with request code 1888, and with an output Uri
            // naming the file the app will read back.
            assertEquals(1888, capture.requestCode);
            File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            String name = photo.getName();
            assertTrue(name, name.equals("img" + before + ".jpg") || name.equals("img" + format.format(new Date()) + ".jpg"));

            // The test writes a 3000 by 2000 photo to the output path itself and reports success
            // with no result data. The app must therefore read the file named in its own intent.
            AppFlow.savePicture(Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888), photo);
            try {
                shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
                AppFlow.idle();
            } finally {
                // Deleting in finally removes the photo even when result handling throws, since
                // the file lies outside the temporary folder.
                photo.delete();
            }
            // The loaded picture is scaled by 0.7 on each side, so 3000 by 2000 becomes 2100 by
            // 1400, and the waiting dialog is closed.
            assertEquals(2100, ActivityFirst.picture.getWidth());
            assertEquals(1400, ActivityFirst.picture.getHeight());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            AppFlow.next(home, CropActivity.class);
        }
    }

    @Test
    public void galleryPictureOpensTheCropScreen() throws Exception {
        for (int button : new int[] { R.id.gallery, R.id.pick_photo }) {
            ActivityFirst home = AppFlow.launch();
            home.findViewById(button).performClick();
            AppFlow.idle();
            // Peeking leaves the pick request queued, because answerGallery takes it to deliver
            // the result.
            ShadowActivity.IntentForResult pick = shadowOf(home).peekNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
            assertEquals(home.galleryRequestCode, pick.requestCode);

            AppFlow.answerGallery(home, AppFlow.savePicture(
                    Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), folder.newFile()));
            // Here the gallery picture is scaled up by four on each side, so 300 by 200 becomes
            // 1200 by 800.
            assertEquals(1200, ActivityFirst.picture.getWidth());
            assertEquals(800, ActivityFirst.picture.getHeight());
            AppFlow.next(home, CropActivity.class);
        }
    }

    @Test
    public void aPictureThatCannotBeReadKeepsTheHomeScreen() throws Exception {
        ActivityFirst home = AppFlow.launch();
        home.findViewById(R.id.camera).performClick();
        AppFlow.idle();
        // A camera result with no file written leaves no picture, closes the dialog and starts a
        // fresh capture.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppFlow.idle();
        assertNull(ActivityFirst.picture);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivity().getAction());

        home.findViewById(R.id.gallery).performClick();
        AppFlow.idle();
        // A gallery answer that names a missing file likewise keeps the picture null and starts
        // the picker again.
        AppFlow.answerGallery(home, new File(folder.getRoot(), "missing.png"));
        assertNull(ActivityFirst.picture);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
    }

    /**
     * The third launch is the one that shows the rating prompt, so its activity is returned.
     */
    private static ActivityFirst launchThrice() {
        AppFlow.launch();
        AppFlow.launch();
        return AppFlow.launch();
    }

    private static void rate(float stars) {
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(0x7f0c00b5)).setRating(stars);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A device with a browser and no store app: market:// finds no activity. */
    private static void installBrowserOnly() {
        // checkActivities makes startActivity throw for intents that no installed activity
        // resolves. The browser's filter then accepts only VIEW intents with http or https data.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
    }
}
