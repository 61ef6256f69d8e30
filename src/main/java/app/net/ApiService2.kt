package app.net

import com.talrevo.base.data.TokenBean
import com.talrevo.base.data.makemoneybean.IpRegion
import com.talrevo.base.mode.YDeviceBlackBean
import com.talrevo.base.yapi.YApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The SDK server's calls. Paths are relative to the base URL of the client that creates it;
 * loadLuck and matchChannelBlack send their map as query parameters.
 */
interface ApiService2 {

    @POST("track/tags")
    suspend fun getTrackTags(@Body map: Map<String, @JvmSuppressWildcards Any?>): YApiResult<Any>

    /**
     * Retrofit rejects a null value in a QueryMap at call time, so the values are typed as
     * non-null Any.
     */
    @GET("zero/v1/luck/load")
    suspend fun loadLuck(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): YApiResult<String>

    @POST("user/v1/loginById")
    suspend fun loginById(@Body map: Map<String, @JvmSuppressWildcards Any?>): YApiResult<TokenBean>

    @POST("track/adx/meta")
    suspend fun getDeviceBlack(@Body map: Map<String, @JvmSuppressWildcards Any?>): YApiResult<YDeviceBlackBean>

    /**
     * Each map entry becomes a query parameter, written with its toString().
     */
    @GET("app-customer-web/channel/black-match")
    suspend fun matchChannelBlack(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): YApiResult<IpRegion>

    @POST("track/v2/register")
    suspend fun registerTrack(@Body map: Map<String, @JvmSuppressWildcards Any?>): YApiResult<Any>
}
