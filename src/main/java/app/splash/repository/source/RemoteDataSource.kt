package app.splash.repository.source

import com.jy.wifi.optimization.expert.api.RetrofitClient
import com.jy.wifi.optimization.expert.bean.UpdateBean
import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.base.ResultData

/**
 * The app server's calls for the repositories, each answer wrapped in a ResultData.
 */
class RemoteDataSource {

    suspend fun updateStatu(body: UpdateRequest): ResultData<UpdateBean> = try {
        val result = RetrofitClient(2).service.getUpdate(body)
        val data = result.data
        // Only code 200 with non-null data is a success. Code 200 with null data becomes
        // ErrorMessage, like any other code.
        if (result.code == 200 && data != null) ResultData.Success(data) else ResultData.ErrorMessage(result.message)
    } catch (e: Exception) {
        ResultData.Error(e)
    }

    companion object {
        /**
         * JvmStatic lets Java call this on the class; it only forwards to the instance call.
         */
        @JvmStatic
        suspend fun updateStatus(dataSource: RemoteDataSource, body: UpdateRequest): ResultData<UpdateBean> =
            dataSource.updateStatu(body)
    }
}
