/*
 * Handles the rating bar in the rate dialog: every change records the "didit" flag through the
 * given editor, then either opens the app's store page for ratings above 3 or shows a thank-you
 * toast. Both paths dismiss the dialog and, unless keepActivity is set, finish the context, which
 * must then be an Activity.
 */
package com.solrotia.phototocartoon.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

final class RatingListener implements RatingBar.OnRatingBarChangeListener {
  private SharedPreferences.Editor editor;
  
  private Context context;
  
  private Dialog dialog;
  
  private boolean keepActivity;
  
  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // A null editor skips saving; commit writes synchronously and returns whether it succeeded,
    // which is ignored here.
    if (this.editor != null) {
      this.editor.putBoolean("didit", true);
      this.editor.commit();
    } 
    // Strictly above 3, so 3.0 takes the toast path while 3.5 or 4 opens the store.
    if (rating > 3.0F) {
      Uri uri = Uri.parse("market://details?id=com.example.phototocartoon");
      Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
      marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      try {
        this.context.startActivity(marketIntent);
      } catch (ActivityNotFoundException activityNotFoundException) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.phototocartoon"));
        this.context.startActivity(intent);
      } 
      this.dialog.dismiss();
      if (!this.keepActivity)
        ((Activity)this.context).finish(); 
    } else {
      Toast.makeText(this.context, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
      this.dialog.dismiss();
      if (!this.keepActivity)
        ((Activity)this.context).finish(); 
    } 
  }
  
  RatingListener(SharedPreferences.Editor editor, Context context, Dialog dialog, boolean keepActivity) {
    this.editor = editor;
    this.context = context;
    this.dialog = dialog;
    this.keepActivity = keepActivity;
  }
}
