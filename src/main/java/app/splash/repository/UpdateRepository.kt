package app.splash.repository

import app.splash.repository.source.RemoteDataSource
import com.jy.wifi.optimization.expert.bean.UpdateBean
import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.base.ResultData

/**
 * Forwards each call to the remote source; nothing is cached here.
 */
class UpdateRepository(private val remoteDataSource: RemoteDataSource) {

    suspend fun checkUpdate(body: UpdateRequest): ResultData<UpdateBean> = remoteDataSource.updateStatu(body)
}
