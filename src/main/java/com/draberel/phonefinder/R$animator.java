/*
 * Static int resource IDs for the two animator entries, listed in name order.
 */
package com.draberel.phonefinder;

public final class R$animator {
    public static int rotation_collapse_to_expand = 0x7f020026;
    public static int rotation_expand_to_collapse = 0x7f020027;

    private R$animator() {
    }
}
