package be

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/** Adds the headers every API request carries: the answer type it takes and the user's language. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .build()
    )
}
