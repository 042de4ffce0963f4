/*
 * Custom view that draws a centred row of dots, one highlighted, animated by a DotProgressTicker
 * posted on the view's own Handler. The ticker reads and writes activeIndex, step and dotCount
 * directly, then invalidates the view so onDraw repaints the active dot in red and the rest in
 * blue. Detaching removes the pending ticker.
 */
package com.solrotia.phototocartoon.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotProgres extends View {
  int dotCount = 5;
  
  Handler handler = new Handler();
  
  int activeIndex = 0;
  
  private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  
  private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  
  Runnable ticker = new DotProgressTicker(this);
  
  private int height;
  
  private int dotSpacing = 7;
  
  private int width;
  
  private float radius;
  
  int step = 1;
  
  public DotProgres(Context context) {
    super(context);
    init();
  }
  
  public DotProgres(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  
  public DotProgres(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }
  
  /**
   * activeIndex starts at -1 so the first tick moves it to 0. Removing before posting leaves only
   * one pending ticker, which reposts itself every 300 ms until the view is detached.
   */
  private void init() {
    this.radius = 5.0F;
    this.activePaint.setStyle(Paint.Style.FILL);
    this.activePaint.setColor(Color.RED);
    this.inactivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.inactivePaint.setColor(Color.BLUE);
    this.activeIndex = -1;
    this.handler.removeCallbacks(this.ticker);
    this.handler.post(this.ticker);
  }
  
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.handler.removeCallbacks(this.ticker);
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Centres the row: with width 100, five dots of radius 5 and spacing 7, x = (100 - 50 - 28) /
    // 2 = 11, so the first centre sits at 11 and each next one 17 further right.
    float x = (this.width - this.dotCount * this.radius * 2.0F - (this.dotCount - 1) * this.dotSpacing) / 2.0F;
    float y = (this.height / 2);
    for (int i = 0; i < this.dotCount; i++) {
      if (i == this.activeIndex) {
        canvas.drawCircle(x, y, this.radius, this.activePaint);
      } else {
        canvas.drawCircle(x, y, this.radius, this.inactivePaint);
      } 
      x += 2.0F * this.radius + this.dotSpacing;
    } 
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    this.width = MeasureSpec.getSize(widthMeasureSpec);
    // Height is the dot diameter plus vertical padding, e.g. 10 plus padding for radius 5; the
    // width is taken from the spec as is.
    this.height = ((int)this.radius << 1) + getPaddingBottom() + getPaddingTop();
    setMeasuredDimension(this.width, this.height);
  }
}
