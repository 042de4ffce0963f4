/*
 * Answers layout questions for one context by reading resources, display metrics, the
 * application's target SDK and the device's menu-key setting. Each call queries the context again
 * and nothing is cached, so results follow the current configuration.
 */
package com.solrotia.phototocartoon;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

public class DeviceConfig {

    private Context context;

    private DeviceConfig(Context context) {
        this.context = context;
    }

    public static DeviceConfig create(Context context) {
        return new DeviceConfig(context);
    }

    /**
     * Reads an integer resource, so the value can vary with resource qualifiers such as screen
     * size or orientation.
     */
    public int getColumns() {
        return context.getResources().getInteger(2131361792);
    }

    public boolean needsOverflowMenu() {
        // From SDK 19 this is always true; below it, the result depends on whether the device has
        // a permanent menu key.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Integer division drops the odd pixel: a screen 1081 pixels wide gives 540.
     */
    public int getHalfScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * Targets at SDK 16 or above read one boolean resource; older targets read a different one.
     */
    public boolean isLargeScreen() {
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            return context.getResources().getBoolean(2131296258);
        } else {
            return context.getResources().getBoolean(2131296256);
        }
    }

    /**
     * Starts from the action bar height declared in the theme, which defaults to 0 when it is
     * unset. On screens that are not large, it is capped by a dimension resource. The TypedArray
     * is recycled only after both values have been read.
     */
    public int getPanelWidth() {
        int size;
        TypedArray a = context.obtainStyledAttributes(null, android.support.v7.appcompat.R.styleable.ActionBar, 2130772072, 0);
        size = a.getLayoutDimension(android.support.v7.appcompat.R.styleable.ActionBar_height, 0);

        Resources res = context.getResources();

        if (!isLargeScreen()) {
            size = Math.min(size, res.getDimensionPixelSize(2131165203));
        }

        a.recycle();
        return size;
    }

    /**
     * True only when the app targets an SDK below 14.
     */
    public boolean isLegacyTarget() {
        return context.getApplicationInfo().targetSdkVersion < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public int getSpacing() {
        return context.getResources().getDimensionPixelSize(2131165204);
    }
}
