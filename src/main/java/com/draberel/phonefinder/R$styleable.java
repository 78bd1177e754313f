/*
 * Pairs attribute-ID arrays with index fields for two custom view attribute sets. Each int[] lists
 * the attribute IDs to pass to obtainStyledAttributes. Each Name_attribute field is the position
 * of one attribute in that array, used to read it from the returned TypedArray.
 */
package com.draberel.phonefinder;

public final class R$styleable {
    /**
     * Indices 0 to 3 follow the order of the RatingBarView array below. For example,
     * RatingBarView_starImageSize = 3 selects its fourth element, 2130904333.
     */
    public static int RatingBarView_starCount = 0;
    public static int RatingBarView_starEmpty = 1;
    public static int RatingBarView_starFill = 2;
    public static int RatingBarView_starImageSize = 3;
    public static int[] RatingBarView = {2130904330, 2130904331, 2130904332, 2130904333};
    /**
     * These indices follow the SoundTypeView array below in the same way. For example,
     * SoundTypeView_shadowWidth = 3 reads the value for attribute 2130904199.
     */
    public static int SoundTypeView_bgColor = 0;
    public static int SoundTypeView_borderVisible = 1;
    public static int SoundTypeView_shadowVisible = 2;
    public static int SoundTypeView_shadowWidth = 3;
    public static int[] SoundTypeView = {2130903168, 2130903174, 2130904198, 2130904199};

    private R$styleable() {
    }
}
