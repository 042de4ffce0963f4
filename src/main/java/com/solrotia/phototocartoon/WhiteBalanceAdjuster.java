/*
 * Maps a slider intensity to the white balance filter's temperature, interpolated between 2000 and
 * 8000 by the FilterAdjuster base. The package-private constructor ignores its byte argument and
 * forwards to the private constructor, which passes 0 to the base.
 */
package com.solrotia.phototocartoon;

import com.solrotia.phototocartoon.gpu_image.gpu_image.WhiteBalanceFilter;

final class WhiteBalanceAdjuster extends FilterAdjuster {
  private WhiteBalanceAdjuster(final FilterController filterController) {
    super(filterController, (byte) 0);
  }

  WhiteBalanceAdjuster(final FilterController filterController, final byte unused) {
    this(filterController);
  }

  @Override
  public final void applyIntensity(final int value) {
    ((WhiteBalanceFilter) getFilter()).setTemperature(interpolate(value, 2000f, 8000f));
  }
}
