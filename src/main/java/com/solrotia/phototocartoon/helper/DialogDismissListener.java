/*
 * Click handler that dismisses its dialog and, unless keepActivity is set, finishes the context,
 * which must then be an Activity or the cast throws ClassCastException.
 */
package com.solrotia.phototocartoon.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
  private Dialog dialog;
  
  private boolean keepActivity;
  
  private Context context;
  
  DialogDismissListener(Dialog dialog, boolean keepActivity, Context context) {
    this.dialog = dialog;
    this.keepActivity = keepActivity;
    this.context = context;
  }
  
  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
    if (!this.keepActivity)
      ((Activity)this.context).finish(); 
  }
}
