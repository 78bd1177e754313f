// Stand-in for JetpackMvvm's EventLiveData: a LiveData that hands an observer only the values set after it
// started observing (no stale event replayed on registration).
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) = observeFresh(activity, observer)

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observeFresh(fragment.viewLifecycleOwner, observer)

    private fun observeFresh(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
