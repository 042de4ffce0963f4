// Stand-in for the GPU image library's RGB filter (OpenGL ES can't run here): keeps its channel values.
package com.solrotia.phototocartoon.gpu_image.gpu_image;

public class h extends p {
    public float[] rgb;

    public void a(float[] rgb) {
        this.rgb = rgb;
    }
}
