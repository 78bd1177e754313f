/*
 * Declares an abstract class without fields or methods, so it cannot be instantiated directly.
 */
package com.draberel.phonefinder.ui.helper;

public abstract class LocationHelper {
}
