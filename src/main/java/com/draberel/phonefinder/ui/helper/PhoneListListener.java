package com.draberel.phonefinder.ui.helper;

import java.util.List;

/**
 * Callback for a loaded list or an error.
 */
public interface PhoneListListener {
    /**
     * Called when the list has been loaded
     * @param results Loaded items
     * @param timeTakenMs Time taken in milliseconds
     */
    void onListLoaded(List results, long timeTakenMs);
    
    /**
     * Called if loading fails
     * @param message Error message
     */
    void onError(String message);
}
