/*
 * Wraps a Context to query the system ConnectivityManager for the currently active network.
 */
package com.solrotia.phototocartoon.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
  private Context context;
  
  public NetworkChecker(Context context) { this.context = context; }
  
  // True when the active network is Wi-Fi or mobile data.
  public final boolean isNetworkAvailable() {
      boolean available = false;
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
      ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService("connectivity");
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      // No active network yields null and so false; other network types such as Ethernet or VPN
      // also give false.
      if (networkInfo != null) {
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        available = true;
      }else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
          available = true;
      }
    }
    return available;
  }
}
