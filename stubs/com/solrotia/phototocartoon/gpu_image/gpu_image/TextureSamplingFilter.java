// Stand-in for the GPU image library's texture sampling filter (OpenGL ES can't run here): keeps its value.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

public class TextureSamplingFilter extends GpuImageFilter {
}
