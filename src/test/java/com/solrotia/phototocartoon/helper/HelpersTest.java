/*
 * Robolectric tests for small helpers: DeviceConfig's sizes and flags, RatePrompt's margins as the
 * layout direction changes, NetworkChecker against a faked active network, and the DotProgres
 * ticker. The device tests build ActivityFirst through Robolectric's activity controller. The
 * network test swaps the active network on the shadowed ConnectivityManager between checks, so
 * each check sees only the network set just before it.
 */
package com.solrotia.phototocartoon.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.solrotia.phototocartoon.ActivityFirst;
import com.solrotia.phototocartoon.DeviceConfig;
import com.solrotia.phototocartoon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Size expectations below are scaled by this application's display density.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceConfigReadsItsResourcesAndTheActionBarHeight() {
        DeviceConfig config = DeviceConfig.create(Robolectric.buildActivity(ActivityFirst.class).create().get());
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(2, config.getColumns());
        assertFalse(config.isLargeScreen());
        // Dimensions are compared against dp values rounded to pixels; for example, at density 2
        // the panel width should be 112.
        assertEquals(Math.round(56 * density), config.getPanelWidth());
        assertEquals(Math.round(8 * density), config.getSpacing());
        assertEquals(context.getResources().getDisplayMetrics().widthPixels / 2, config.getHalfScreenWidth());
        assertTrue(config.needsOverflowMenu());
        assertFalse(config.isLegacyTarget());
    }

    @Test
    public void rateMarginsFollowTheLayoutDirection() {
        RatePrompt margins = new RatePrompt();
        margins.setDefaultMargins(1, 2);
        assertEquals(1, margins.getLeft());
        assertEquals(2, margins.getRight());

        // Explicit margins are start and end, so in right-to-left layout start 4 lands on the
        // right and end 8 on the left.
        margins.setExplicitMargins(4, 8);
        margins.setRtl(true);
        assertEquals(8, margins.getLeft());
        assertEquals(4, margins.getRight());
        assertEquals(4, margins.getStart());
        assertEquals(8, margins.getEnd());

        // With Integer.MIN_VALUE as the end, the left stays at the earlier 8 while right-to-left.
        // After switching back to left-to-right, the right falls back to the default 2.
        margins.setExplicitMargins(6, Integer.MIN_VALUE);
        assertEquals(8, margins.getLeft());
        assertEquals(6, margins.getRight());
        margins.setRtl(false);
        assertEquals(6, margins.getLeft());
        assertEquals(2, margins.getRight());
    }

    @Test
    public void networkIsAvailableOnWifiOrMobileOnly() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChecker checker = new NetworkChecker(context);
        // Each row is a network type and 1 if it should count as available, 0 if not.
        int[][] cases = { { ConnectivityManager.TYPE_WIFI, 1 }, { ConnectivityManager.TYPE_MOBILE, 1 }, { ConnectivityManager.TYPE_BLUETOOTH, 0 } };
        for (int[] network : cases) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, network[0], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(network[1] == 1, checker.isNetworkAvailable());
        }
        // No active network at all must also read as unavailable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(checker.isNetworkAvailable());
    }

    @Test
    public void progressDotBouncesAtBothEnds() {
        DotProgres progress = new DotProgres(context);
        // The test expects 4 to be the last index of a newly built view, so one tick turns the dot
        // back.
        progress.activeIndex = 4;
        progress.ticker.run();
        assertEquals(3, progress.activeIndex);
        assertEquals(-1, progress.step);

        progress.activeIndex = 0;
        progress.ticker.run();
        assertEquals(1, progress.activeIndex);
        assertEquals(1, progress.step);

        // With a single dot there is nowhere to move, so the index must stay 0.
        progress.dotCount = 1;
        progress.activeIndex = 0;
        progress.ticker.run();
        assertEquals(0, progress.activeIndex);
    }

    @Test
    public void progressDotStopsWhenItsScreenCloses() {
        ActivityController<ActivityFirst> screen = Robolectric.buildActivity(ActivityFirst.class).setup();
        // The DotProgres is the second child of the splash layout.
        DotProgres progress = (DotProgres) screen.get().<ViewGroup>findViewById(R.id.splash).getChildAt(1);
        // Setting the screen up must already have posted the ticker, and destroying it must remove
        // the ticker from the handler.
        assertTrue(progress.handler.hasCallbacks(progress.ticker));
        screen.destroy();
        assertFalse(progress.handler.hasCallbacks(progress.ticker));
    }
}
