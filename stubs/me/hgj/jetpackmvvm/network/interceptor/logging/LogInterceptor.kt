// Stand-in for JetpackMvvm's LogInterceptor: logs each OkHttp request, its answer and the time taken.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d("LogInterceptor", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("LogInterceptor", "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
