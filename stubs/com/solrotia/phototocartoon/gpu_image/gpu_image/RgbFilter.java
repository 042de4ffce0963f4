// Stand-in for the GPU image library's RGB filter (OpenGL ES can't run here): keeps its channel values.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

/**
 * Renders unchanged; the library's filter applies its effect.
 */
public class RgbFilter extends GpuImageFilter {
    public float[] rgb;

    public void setRgb(float[] rgb) {
        this.rgb = rgb;
    }
}
