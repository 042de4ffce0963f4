// Stand-in for the support library's action-bar styleable and its height index (DeviceConfig.getPanelWidth).
package android.support.v7.b;

public final class a {
    public static final int[] a = { android.R.attr.height };
    public static final int l = 0;
}
