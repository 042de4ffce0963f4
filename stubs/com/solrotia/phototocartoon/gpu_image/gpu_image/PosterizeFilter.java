// Stand-in for the GPU image library's posterize filter (OpenGL ES can't run here): keeps its value.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

/**
 * Renders unchanged; the library's filter applies its effect.
 */
public class PosterizeFilter extends GpuImageFilter {
}
