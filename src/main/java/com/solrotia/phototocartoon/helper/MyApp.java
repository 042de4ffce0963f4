/*
 * Application subclass that only holds two interstitial ads and one banner ad in public fields,
 * each starting as null.
 */
package com.solrotia.phototocartoon.helper;

import android.app.Application;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyApp extends Application {
  public InterstitialAd interstitialAd = null;
  
  public InterstitialAd secondInterstitialAd = null;
  
  public AdView bannerAd = null;
}
