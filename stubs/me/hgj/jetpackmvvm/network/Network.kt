// Stand-in for JetpackMvvm's network base: the Retrofit/OkHttp builder hooks (BaseNetworkApi), the response
// envelope (BaseResponse) and the request error (AppException).
package me.hgj.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class AppException(val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)

abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean
    abstract fun getResponseData(): T
    abstract fun getResponseCode(): Int
    abstract fun getResponseMsg(): String
}

abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        return setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(client)).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
