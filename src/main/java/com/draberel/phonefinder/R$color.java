package com.draberel.phonefinder;

/**
 * Static int IDs for color resources, listed in name order with values that rise along the list
 * but skip numbers between some entries.
 */
public final class R$color {
    public static int black = 0x7f04003d;
    public static int colorAccent = 0x7f040050;
    public static int colorBlack = 0x7f040051;
    public static int colorBlack200 = 0x7f040052;
    public static int colorBlack300 = 0x7f040053;
    public static int colorBlack600 = 0x7f040054;
    public static int colorBlue500 = 0x7f040057;
    public static int colorBlue700 = 0x7f040058;
    public static int colorBlue700Alpha020 = 0x7f040059;
    public static int colorBlue800 = 0x7f04005a;
    public static int colorBlue900 = 0x7f04005b;
    public static int colorGray = 0x7f04005c;
    public static int colorGrayLight = 0x7f04005d;
    public static int colorLine = 0x7f04005e;
    public static int colorPrimary = 0x7f04005f;
    public static int colorPrimaryAlpha020 = 0x7f040060;
    public static int colorPrimaryDark = 0x7f040061;
    public static int colorPrimaryLight = 0x7f040062;
    public static int colorPurple900 = 0x7f040063;
    public static int colorWhite = 0x7f040064;
    public static int colorYellow700 = 0x7f040065;
    /**
     * Sorts after colorYellow700 because the name comparison puts '_' (code 95) above 'Y' (code
     * 89) at the sixth character.
     */
    public static int color_3A6EB2 = 0x7f040066;
    public static int transparent = 0x7f0403aa;
    public static int white = 0x7f0403bc;

    /**
     * The constructor is private so no instance is made; callers only read the static fields.
     */
    private R$color() {
    }
}
