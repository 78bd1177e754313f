package com.draberel.phonefinder.app.event

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Setters are private, so other classes change these only through the LiveData values.
 */
class AppViewModel : BaseViewModel() {
    var toastFlag = MutableLiveData<Int>(0)
        private set
    var clickCount = MutableLiveData<Boolean>(false)
        private set
    var networkFlag = MutableLiveData<Boolean>(false)
        private set
    var refreshFlag = MutableLiveData<Boolean>(false)
        private set
}
