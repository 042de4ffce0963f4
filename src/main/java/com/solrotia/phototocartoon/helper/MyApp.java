package com.solrotia.phototocartoon.helper;

import android.app.Application;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.j;

/**
 * All start null; held on the Application, they outlive any single activity.
 */
public class MyApp extends Application {
  public j interstitialAd = null;
  
  public j secondInterstitialAd = null;
  
  public d_2 bannerAd = null;
}
