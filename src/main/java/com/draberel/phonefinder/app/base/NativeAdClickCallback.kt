/*
 * Click listener for a native ad that re-enables adClickEnabled on its fragment and then calls
 * onAdClicked with true.
 */
package com.draberel.phonefinder.app.base

import listener.AdClickListener

class NativeAdClickCallback(
    private val fragment: BaseAdFragment1<*, *>,
    private val onAdClicked: (Boolean) -> Unit
) : AdClickListener() {
    override fun onAdClick() {
        // 禁用点击后重新恢复广告点击
        fragment.adClickEnabled = true
        // 点击广告后，执行逻辑
        onAdClicked(true)
    }
}
