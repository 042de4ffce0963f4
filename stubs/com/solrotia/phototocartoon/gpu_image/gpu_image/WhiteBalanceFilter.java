// Stand-in for the GPU image library's white balance filter (OpenGL ES can't run here): keeps its temperature.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

/**
 * Renders unchanged; the library's filter applies its effect.
 */
public class WhiteBalanceFilter extends GpuImageFilter {
    public float temperature;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
