/*
 * Gives LoadSir the layout to show for the empty state, returned as its layout resource id.
 */
package com.draberel.phonefinder.app.load

import com.draberel.phonefinder.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
