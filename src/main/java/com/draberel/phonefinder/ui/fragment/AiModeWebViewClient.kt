package com.draberel.phonefinder.ui.fragment

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AiModeWebViewClient: WebViewClient() {
    /**
     * Every navigation is loaded in the same view. Returning true stops the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Prevent new URLs from opening in an external browser
        view?.loadUrl(request?.url.toString())
        return true // Indicates we handled the URL loading
    }
}
