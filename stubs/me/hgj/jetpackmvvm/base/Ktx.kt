// Stand-in for JetpackMvvm's (com.github.hegaojian:JetpackMvvm) appContext. The library sets it from a
// ContentProvider, which Robolectric never starts; here it is read from the running process.
package me.hgj.jetpackmvvm.base

import android.annotation.SuppressLint
import android.app.Application

val appContext: Application
    @SuppressLint("PrivateApi")
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
