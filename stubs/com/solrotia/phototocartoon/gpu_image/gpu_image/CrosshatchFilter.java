// Stand-in for the GPU image library's crosshatch filter (OpenGL ES can't run here): keeps its values.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

/**
 * Renders unchanged; the library's filter applies its effect.
 */
public class CrosshatchFilter extends GpuImageFilter {
}
