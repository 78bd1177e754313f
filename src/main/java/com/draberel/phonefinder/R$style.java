/*
 * Holds the integer IDs of the app's style and theme resources as public static int fields.
 * Callers pass them where an Android API takes a style ID, such as Activity.setTheme or a dialog
 * constructor that accepts a theme; the style attributes themselves are read from the resources at
 * run time.
 */
package com.draberel.phonefinder;

public final class R$style {
    public static int AppTheme = 2132017165;
    public static int AppTheme_AppBarOverlay = 2132017166;
    public static int AppTheme_PopupOverlay = 2132017167;
    public static int CustomAlertDialogStyle = 2132017452;
    public static int EditTextStyle = 2132017466;
    public static int FillButton = 2132017482;
    public static int FullscreenTheme = 2132017485;
    public static int Slider = 2132017668;
    public static int Switch = 2132017670;
    public static int TextAppearance_App_Tooltip = 2132017671;
    public static int TextDirection = 2132017797;
    public static int Theme_App = 2132017798;
    public static int Theme_HalfTransparent = 2132017827;
    public static int Theme_Transparent = 2132017907;
    public static int ThemeOverlay_App_Switch = 2132017908;
    public static int TitleLarge = 2132018023;
    public static int TitleSuperLarge = 2132018024;
    public static int TransparentActivityTheme = 2132018025;
    public static int Widget_App_Tooltip = 2132018026;

    /**
     * Private, so the class is never instantiated and is only read through its static fields.
     */
    private R$style() {
    }
}
