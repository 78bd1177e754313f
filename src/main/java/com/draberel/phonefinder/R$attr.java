package com.draberel.phonefinder;

/**
 * Static int IDs for custom attributes, listed in name order with IDs that rise in the same order.
 */
public final class R$attr {
    public static int bgColor = 0x7f030080;
    public static int borderVisible = 0x7f030086;
    public static int fontPath = 0x7f030252;
    public static int shadowVisible = 0x7f030486;
    public static int shadowWidth = 0x7f030487;
    public static int starCount = 0x7f03050a;
    public static int starEmpty = 0x7f03050b;
    public static int starFill = 0x7f03050c;
    public static int starImageSize = 0x7f03050d;

    /**
     * The constructor is private because the class holds only static fields and is never
     * instantiated.
     */
    private R$attr() {
    }
}
