package com.draberel.phonefinder.app.event

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Setters are private, so other classes change these only through the LiveData values.
 */
class AppViewModel : BaseViewModel() {
    /** The function chosen from a notification, shortcut or guide; home switches to it (0: none). */
    var currentFunction = MutableLiveData<Int>(0)
        private set
    var stopPhoneFinderEvent = MutableLiveData<Boolean>(false)
        private set
    var stopSoundEvent = MutableLiveData<Boolean>(false)
        private set
    var stopGyroscopeEvent = MutableLiveData<Boolean>(false)
        private set
}
