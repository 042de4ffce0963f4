package com.solrotia.phototocartoon.gpu_image.gpu_image;

/**
 * The four image rotations, as the int values TextureRotation switches on.
 */
public final class Rotation {
    public static final int NORMAL = 1, ROTATION_90 = 2, ROTATION_180 = 3, ROTATION_270 = 4;

    /**
     * Kept in rotation order, because callers index tables that run parallel to this array.
     */
    public static int[] values() {
        return new int[]{NORMAL, ROTATION_90, ROTATION_180, ROTATION_270};
    }
}
