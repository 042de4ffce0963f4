// Stand-in for the ad service's banner ad (MyApp's field): no ads are served here.
package com.google.android.gms.ads;

/**
 * Empty here; the library's AdView is a view that loads ads.
 */
public class AdView {
}
