package com.draberel.phonefinder.app

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.draberel.phonefinder.app.event.AppViewModel

/**
 * The app-wide ViewModels, one for the whole process, so that what one screen writes another sees.
 */
object ViewModels {
    private val store = ViewModelStore()

    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[AppViewModel::class.java]
    }
}
