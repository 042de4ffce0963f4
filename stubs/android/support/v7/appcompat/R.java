// Stand-in for the support library's action-bar styleable and its height index (DeviceConfig.getPanelWidth).
package android.support.v7.appcompat;

public final class R {
    public static final class styleable {
        public static final int[] ActionBar = { android.R.attr.height };
        public static final int ActionBar_height = 0;
    }
}
