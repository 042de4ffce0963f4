/*
 * Returns four x,y texture-coordinate pairs for a rotation code and optional flips.
 * getTextureCoords picks one of four static tables through the lazily built map from
 * getRotationCases, then copies it, inverting every x for a horizontal flip and every y for a
 * vertical one.
 */
package com.solrotia.phototocartoon.gpu_image.gpu_image.util;

import com.solrotia.phototocartoon.gpu_image.gpu_image.Rotation;

public final class TextureRotation {
  private static int[] rotationCases;

  public static final float[] noRotationCoords = { 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F };
  
  private static float[] rotation270Coords = { 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F };
  
  private static float[] rotation180Coords = { 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F };
  
  private static float[] rotation90Coords = { 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F };
  
  /**
   * Mirrors a coordinate that is 0 or 1; any nonzero value becomes 0.
   */
  private static float invert(float value) {
    return (value == 0.0F) ? 1.0F : 0.0F;
  }
  
  public static float[] getTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
    float[] coords;
    // The rotation must be 1 to 4, or this throws ArrayIndexOutOfBoundsException. Rotation 3 reads
    // cases[2], which is 3, and picks rotation180Coords; a zero entry falls to the default table.
    switch (getRotationCases()[rotation - 1]) {
      case 2:
        coords = rotation90Coords;
        break;
      case 3:
        coords = rotation180Coords;
        break;
      case 4:
        coords = rotation270Coords;
        break;
      default:
        coords = noRotationCoords;
        break;
    } 
    // Without a flip the static table itself is returned, so a caller writing into the result
    // changes later results.
    float[] flipped = coords;
    // With noRotationCoords, a horizontal flip yields {1,1,0,1,1,0,0,0}.
    if (flipHorizontal)
      flipped = new float[] { invert(coords[0]), coords[1], invert(coords[2]), coords[3], invert(coords[4]), coords[5], invert(coords[6]), coords[7] }; 
    coords = flipped;
    if (flipVertical)
      coords = new float[] { flipped[0], invert(flipped[1]), flipped[2], invert(flipped[3]), flipped[4], invert(flipped[5]), flipped[6], invert(flipped[7]) }; 
    return coords;
  }

  // Lazily maps each rotation value to its case in getTextureCoords, skipping values that are missing.
  private static int[] getRotationCases() {
    int[] cases = rotationCases;
    if (cases == null) {
      Rotation.values();
      cases = new int[4];
      try {
        int normal = Rotation.NORMAL;
        cases[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
        int rotation180 = Rotation.ROTATION_180;
        cases[2] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
        int rotation270 = Rotation.ROTATION_270;
        cases[3] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
        int rotation90 = Rotation.ROTATION_90;
        cases[1] = 2;
      } catch (NoSuchFieldError ignored) {}
      rotationCases = cases;
    }
    return cases;
  }
}
