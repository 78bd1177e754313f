/*
 * Declares an empty abstract class that subclasses can extend but no code can instantiate
 * directly.
 */
package com.draberel.phonefinder.ui.activity;

public abstract class BaseActivity {
}
