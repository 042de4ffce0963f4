// Stand-in for the support library's check for a permanent menu key (DeviceConfig.needsOverflowMenu).
package android.support.v4.g;

import android.view.ViewConfiguration;

public final class R {
    public static boolean a(ViewConfiguration configuration) {
        return configuration.hasPermanentMenuKey();
    }
}
