/*
 * Shows a rating dialog and, separately, tracks left and right margins that follow layout
 * direction. showRateDialog builds the dialog from resources, styles it with an asset font, and
 * hands closing to DialogDismissListener and RatingListener. The instance methods keep explicit
 * start/end values beside defaults, with Integer.MIN_VALUE meaning unset, and resolve them to
 * physical left and right when the direction or a margin changes.
 */
package com.solrotia.phototocartoon.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatePrompt {
    private int left = 0;

    private int right = 0;

    private int explicitLeft = Integer.MIN_VALUE;

    private int explicitRight = Integer.MIN_VALUE;

    private int defaultLeft = 0;

    private int defaultRight = 0;

    private boolean rtl = false;

    private boolean explicitSet = false;

    public static void showRateDialog(Context context, SharedPreferences.Editor editor, boolean keepActivity) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(2130903084);
        dialog.setCancelable(true);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/ostri_ori_regular.ttf");
        TextView textView = (TextView)dialog.findViewById(2131493044);
        textView.setText("Please Give Us, FIVE Stars. Thanks For Your Support!");
        textView.setTypeface(typeface);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = (Button)dialog.findViewById(2131493046);
        button.setTypeface(typeface);
        RatingBar ratingBar = (RatingBar)dialog.findViewById(2131493045);
        // From API 21 the background comes from a theme attribute read through
        // obtainStyledAttributes, and recycle releases the TypedArray once the id is read; older
        // versions use a fixed drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[] { 2130772106 });
            int i = typedArray.getResourceId(0, 0);
            button.setBackgroundResource(i);
            ratingBar.setBackgroundResource(i);
            typedArray.recycle();
        } else {
            button.setBackgroundResource(2130837689);
            ratingBar.setBackgroundResource(2130837689);
        }
        // The button only closes; a rating change also stores the prompt flag and may open the
        // store.
        button.setOnClickListener(new DialogDismissListener(dialog, keepActivity, context));
        ratingBar.setOnRatingBarChangeListener(new RatingListener(editor, context, dialog, keepActivity));
        dialog.show();
    }

    public int getLeft() {
        return this.left;
    }

    public void setExplicitMargins(int start, int end) {
        this.explicitLeft = start;
        this.explicitRight = end;
        this.explicitSet = true;
        // In right-to-left layout start is the right side, so setExplicitMargins(8, 16) gives left
        // 16 and right 8; a MIN_VALUE argument leaves that side unchanged.
        if (this.rtl) {
            if (end != Integer.MIN_VALUE)
                this.left = end;
            if (start != Integer.MIN_VALUE)
                this.right = start;
        } else {
            if (start != Integer.MIN_VALUE)
                this.left = start;
            if (end != Integer.MIN_VALUE)
                this.right = end;
        }
    }

    public void setRtl(boolean rtl) {
        // Acts only on a real change. With explicit margins (8, 16), switching to RTL sets left 16
        // and right 8, and an unset side falls back to its default; without explicit margins both
        // sides reset to the defaults, unswapped.
        if (rtl != this.rtl) {
            this.rtl = rtl;
            if (this.explicitSet) {
                if (this.rtl) {
                    this.left = (this.explicitRight != Integer.MIN_VALUE) ? this.explicitRight : this.defaultLeft;
                    this.right = (this.explicitLeft != Integer.MIN_VALUE) ? this.explicitLeft : this.defaultRight;
                } else {
                    this.left = (this.explicitLeft != Integer.MIN_VALUE) ? this.explicitLeft : this.defaultLeft;
                    this.right = (this.explicitRight != Integer.MIN_VALUE) ? this.explicitRight : this.defaultRight;
                }
            } else {
                this.left = this.defaultLeft;
                this.right = this.defaultRight;
            }
        }
    }

    public int getRight() {
        return this.right;
    }

    public void setDefaultMargins(int start, int end) {
        // Clears the explicit flag but keeps explicitLeft and explicitRight, and writes left and
        // right directly whatever the direction.
        this.explicitSet = false;
        if (start != Integer.MIN_VALUE) {
            this.defaultLeft = start;
            this.left = start;
        }
        if (end != Integer.MIN_VALUE) {
            this.defaultRight = end;
            this.right = end;
        }
    }

    /**
     * Maps physical sides back to logical ones: in RTL start is the right margin.
     */
    public int getStart() { return this.rtl ? this.right : this.left; }

    public int getEnd() { return this.rtl ? this.left : this.right; }
}
