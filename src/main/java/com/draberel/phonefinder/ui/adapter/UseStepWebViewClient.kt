/*
 * Keeps link navigation inside the guide's WebView by loading each requested URL there and
 * returning true to consume it.
 */
package com.draberel.phonefinder.ui.adapter

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UseStepWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        webView?.loadUrl(request?.url.toString())
        return true
    }
}
