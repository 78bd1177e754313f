// Stand-in for LoadSir's (com.kingja.loadsir) Callback: a load state's layout and its reload hook.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {
    protected abstract fun onCreateView(): Int

    /** True when the state handles a tap itself, so no reload follows. */
    protected open fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
