package app.config

import app.net.ApiClient
import com.talrevo.base.yapi.YApiResult
import kotlin.jvm.internal.Ref

suspend fun trackTagsFetch(map: Ref.ObjectRef<MutableMap<String, Any>>): YApiResult<Any> {
    // Uses ApiClient with argument 7 and passes the map's current element.
    return ApiClient(7).api.getTrackTags(map.element)
}
