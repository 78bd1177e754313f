// Stand-in for JetpackMvvm's network base: the Retrofit/OkHttp builder hooks (BaseNetworkApi), the response
// envelope (BaseResponse) and the request error (AppException).
package me.hgj.jetpackmvvm.network

class AppException(val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)

abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean
    abstract fun getResponseData(): T
    abstract fun getResponseCode(): Int
    abstract fun getResponseMsg(): String
}
