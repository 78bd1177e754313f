/*
 * A Retrofit interface that reports an ad click as a multipart POST of four text parts and returns
 * the parsed ApiResponse.
 */
package network

import com.draberel.phonefinder.data.model.ApiResponse
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AdClickService {
    @POST("PaishouApi/adClick")
    @Multipart
    suspend fun uploadAdClick(
        @Part("deviceId") deviceId: String,
        @Part("pack") pack: String,
        @Part("clickId") clickId: Long,
        @Part("platform") platform: String
    ): ApiResponse<Any>

}
