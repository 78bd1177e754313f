/*
 * Gives LoadSir the loading layout. onReloadEvent returns true, so a tap on this view does not
 * reach the page's reload listener.
 */
package com.draberel.phonefinder.app.load

import android.content.Context
import android.view.View
import com.draberel.phonefinder.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
