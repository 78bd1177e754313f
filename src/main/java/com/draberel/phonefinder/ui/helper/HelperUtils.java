/*
 * Provides one static method with an empty body, which can be called without creating an instance.
 */
package com.draberel.phonefinder.ui.helper;

public abstract class HelperUtils {
    
    /**
     * Does nothing.
     */
    public static void reset() {
    }
}
