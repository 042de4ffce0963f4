package com.solrotia.phototocartoon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host: starts it as a launcher would and prints what the home screen shows. Run it with
 * mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() {
        ActivityFirst home = AppFlow.launch();
        System.out.println(home.getTitle());
        print(home.home);
    }

    /**
     * Prints only visible views: text widgets print their text in brackets, and groups recurse in
     * child order.
     */
    private static void print(View view) {
        // A hidden group hides its children, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
