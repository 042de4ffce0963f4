// Stand-in for the GPU image library's levels filter (OpenGL ES can't run here): keeps its value.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

/**
 * Renders unchanged; the library's filter applies its effect.
 */
public class LevelsFilter extends GpuImageFilter {
}
