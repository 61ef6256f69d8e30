/*
 * Runs the main view model's update check on the IO dispatcher and routes the result. A Success
 * result posts its data to updateData, and any other result shows a short toast.
 * UpdateCheckCoroutine wraps that call as a suspend block that takes a scope and does not use it.
 */
package app.viewmodel.update

import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.base.ResultData
import com.jy.wifi.optimization.expert.vm.MainViewModel
import android.widget.Toast
import common.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun MainViewModel.getMainUpdate(body: UpdateRequest) {
  // withContext suspends until the repository call returns, then resumes on the caller's
  // dispatcher, so updateData is set outside the IO pool.
  val result = withContext(Dispatchers.IO) {
    repository.checkUpdate(body)
  }
  if (result is ResultData.Success) {
    updateData.setValue(result.data)
  } else {
    ToastUtil.show("您已是最新版本", Toast.LENGTH_SHORT)
  }
}

/** getMainUpdate as the block MineActivity's update row launches (the last argument is unused). */
class UpdateCheckCoroutine(private val vm: MainViewModel, private val body: UpdateRequest, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.getMainUpdate(body)
}
