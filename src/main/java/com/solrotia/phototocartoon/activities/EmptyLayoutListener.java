/*
 * Layout listener whose callback does nothing. The activity passed to the constructor is not kept.
 */
package com.solrotia.phototocartoon.activities;

import android.view.ViewTreeObserver;

final class EmptyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    EmptyLayoutListener(MainActivity activity) {
    }

    @Override
    public final void onGlobalLayout() {

    }
}
