package com.jy.wifi.optimization.expert.api

import com.jy.wifi.optimization.expert.bean.ABean
import com.jy.wifi.optimization.expert.bean.ASceneConfig
import com.jy.wifi.optimization.expert.bean.AppListBean
import com.jy.wifi.optimization.expert.bean.AppListRequest
import com.jy.wifi.optimization.expert.bean.ChannelResponse
import com.jy.wifi.optimization.expert.bean.FeedbackBean
import com.jy.wifi.optimization.expert.bean.FloatResponse
import com.jy.wifi.optimization.expert.bean.GetATypeRequest
import com.jy.wifi.optimization.expert.bean.GetATypeResponse
import com.jy.wifi.optimization.expert.bean.GetMineARequest
import com.jy.wifi.optimization.expert.bean.GetMineAResponse
import com.jy.wifi.optimization.expert.bean.HDBean
import com.jy.wifi.optimization.expert.bean.RegistPopTime
import com.jy.wifi.optimization.expert.bean.UpdateBean
import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.UseDayBean
import com.jy.wifi.optimization.expert.bean.UseDayRequest
import com.jy.wifi.optimization.expert.bean.UserRegTime
import com.jy.wifi.optimization.expert.bean.YhBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

// Retrofit rejects the wildcard that Kotlin writes for Map<String, Any?> parameters.
@JvmSuppressWildcards
interface ApiService {
    /**
     * Retrofit throws for a null value in a QueryMap, HeaderMap or FieldMap, although Any? admits
     * one.
     */
    @GET("gj_app/v1/event/tracking/ks/list.json")
    suspend fun postK(@QueryMap map: Map<String, Any?>): ApiResult<Any>

    /**
     * FormUrlEncoded needs at least one field, which the FieldMap supplies. The headers come from
     * the first map.
     */
    @POST("gj_app/v1/adv/log/add.json")
    @FormUrlEncoded
    suspend fun postAStatus(@HeaderMap map: Map<String, Any?>, @FieldMap map2: Map<String, Any?>): ApiResult<Any>

    /**
     * A POST with no body parameter is sent with an empty body.
     */
    @POST("gj_app/v1/bright/screen/duration/add.json")
    suspend fun addDuration(@HeaderMap map: Map<String, Any?>): ApiResult<Any>

    @POST("gj_app/v1/adv/configv2/list.json")
    suspend fun getAConfig(@Body request: GetATypeRequest): ApiResult<List<ABean>>

    @POST("gj_app/v1/start/log/add.json")
    suspend fun appStart(@HeaderMap map: Map<String, Any?>): ApiResult<Any>

    @POST("gj_app/v1/adv/config/list.json")
    suspend fun getAType(@Body request: GetATypeRequest): ApiResult<GetATypeResponse>

    /**
     * getUpdate and getFloat share this path. The same endpoint's answer is parsed as UpdateBean
     * or as FloatResponse, depending on which call is made.
     */
    @POST("gj_app/v1/configInfo/list.json")
    suspend fun getUpdate(@Body updateRequest: UpdateRequest): ApiResult<UpdateBean>

    @POST("gj_app/v1/configInfo/list.json")
    suspend fun getFloat(@Body hdBean: HDBean): ApiResult<FloatResponse>

    @POST("gj_app/v1/feedback/add.json")
    suspend fun getFeedResult(@Body feedbackBean: FeedbackBean): ApiResult<String>

    /**
     * The path has no leading slash, so it resolves below the base URL's own path, like the
     * others.
     */
    @GET("eventTracking/list")
    suspend fun getCallback(@QueryMap map: Map<String, Any?>): ApiResult<YhBean>

    @POST("gj_app/v1/resource/site/list.json")
    suspend fun getMineA(@HeaderMap map: Map<String, Any?>, @Body getMineARequest: GetMineARequest): ApiResult<ArrayList<GetMineAResponse>>

    @POST("gj_app/v1/configInfo/getRegistPopIntervalTime.json")
    suspend fun getRegistPopIntervalTime(@HeaderMap map: Map<String, Any?>): ApiResult<RegistPopTime>

    @POST("gj_app/v1/user/getAPPAuditStatus.json")
    suspend fun getStatuChannel(@HeaderMap map: Map<String, Any?>): ApiResult<ChannelResponse>

    @POST("gj_app/v1/app/recommend/list.json")
    suspend fun getApp(@Body appListRequest: AppListRequest): ApiResult<ArrayList<AppListBean>>

    @POST("gj_app/v1/user/saveUserDeveice.json")
    suspend fun postDeviceInfo(@HeaderMap map: Map<String, Any?>): ApiResult<Any>

    @POST("gj_app/v1/configInfo/getConfigInfo4UserRegTime.json")
    @FormUrlEncoded
    suspend fun getConfigInfo4UserRegTime(@HeaderMap map: Map<String, Any?>, @FieldMap map2: Map<String, Any?>): ApiResult<UserRegTime>

    @POST("gj_app/v1/configInfo/getConfigInfo4AdSceneConfig.json")
    suspend fun getConfigInfo4ASceneConfig(@HeaderMap map: Map<String, Any?>): ApiResult<ASceneConfig>

    /**
     * getToken and getYhDays share path, parameters and result type, so the two calls send
     * identical requests.
     */
    @POST("gj_app/v1/user/getUserById.json")
    suspend fun getToken(@HeaderMap map: Map<String, Any?>, @Body useDayRequest: UseDayRequest): ApiResult<UseDayBean>

    @POST("gj_app/v1/user/getUserById.json")
    suspend fun getYhDays(@HeaderMap map: Map<String, Any?>, @Body useDayRequest: UseDayRequest): ApiResult<UseDayBean>
}
