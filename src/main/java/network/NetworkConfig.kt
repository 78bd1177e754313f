/*
 * Shared network setup that adds a disk cache, persistent cookies, two interceptors and 45-second
 * timeouts to the OkHttp client builder, and a Gson converter to the Retrofit builder. Both
 * overrides change the builder they receive in place and return that same instance, so the caller
 * keeps chaining on it.
 */
package network

import be.HeaderInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkConfig : BaseNetworkApi() {
    companion object {
        /**
         * Synchronized lazy initialization creates a single shared instance on first access, even
         * when several threads race for it.
         */
        val instance: NetworkConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkConfig()
        }
    }

    /**
     * SetCookieCache keeps cookies in memory and the persistor saves them to SharedPreferences, so
     * sessions survive app restarts. It is built lazily, so appContext must be ready by the time
     * the client is configured.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor(appContext)
        )
    }


    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Responses are cached up to 10 MiB (10*1024*1024 = 10,485,760 bytes) under
        // cacheDir/cxk_cache. Interceptors run in the order they are added, so LogInterceptor sees
        // the request as HeaderInterceptor passes it on.
        builder
            .cache(
                Cache(
                    File(
                        appContext.cacheDir, "cxk_cache"
                    ), 10 * 1024 * 1024L
                )
            )
            .cookieJar(cookieJar)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LogInterceptor())
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // A default Gson instance turns response JSON into the declared return types, such as
        // ApiResponse.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }


}
