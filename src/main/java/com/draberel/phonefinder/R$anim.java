/*
 * Holds Android resource IDs for animation entries as static int fields that app code reads by
 * name.
 */
package com.draberel.phonefinder;

public final class R$anim {
    public static int shake_rotate_slight = 0x7f01003b;
    public static int slide_in_left = 0x7f01003c;
    public static int slide_in_right = 0x7f01003d;
    public static int slide_out_left = 0x7f01003e;
    public static int slide_out_right = 0x7f01003f;

    private R$anim() {
    }
}
