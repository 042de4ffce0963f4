// Stand-in for the ad service's interstitial ad (MyApp's fields): no ads are served here.
package com.google.android.gms.ads;

/**
 * Empty here; the library's class loads and shows ads.
 */
public class InterstitialAd {
}
