/*
 * Runnable that moves a DotProgres highlight back and forth, repaints it and reposts itself after
 * 300 ms.
 */
package com.solrotia.phototocartoon.helper;

final class DotProgressTicker implements Runnable {
  private DotProgres progress;
  
  DotProgressTicker(DotProgres progress) { this.progress = progress; }
  
  // Moves the active dot one step and bounces at either end.
  @Override
  public final void run() {
    this.progress.activeIndex += this.progress.step;
    // Going below 0 it resumes at 1 heading right; going past the end, e.g. index 5 of 5 dots, it
    // turns back to 3, or stays at 0 with fewer than two dots.
    if (this.progress.activeIndex < 0) {
      this.progress.activeIndex = 1;
      this.progress.step = 1;
    } else if (this.progress.activeIndex > this.progress.dotCount - 1) {
      if (this.progress.dotCount - 2 >= 0) {
        this.progress.activeIndex = this.progress.dotCount - 2;
        this.progress.step = -1;
      } else {
        this.progress.activeIndex = 0;
        this.progress.step = 1;
      } 
    } 
    this.progress.invalidate();
    this.progress.handler.postDelayed(this.progress.ticker, 300L);
  }
}
