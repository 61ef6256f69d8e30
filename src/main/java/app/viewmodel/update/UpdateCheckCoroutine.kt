package app.viewmodel.update

import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.base.ResultData
import com.jy.wifi.optimization.expert.vm.MainViewModel
import androidx.lifecycle.MutableLiveData
import common.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun MainViewModel.getMainUpdate(body: UpdateRequest) {
  // The repository call runs on the IO dispatcher; the branch below resumes on the caller's
  // context.
  val result = withContext(Dispatchers.IO) {
    repository.checkUpdate(body)
  }
  // Any non-success result, including a failed request, shows the "already up to date" toast.
  if (result is ResultData.Success) {
    (updateData as MutableLiveData<Any?>).setValue(result.data)
  } else {
    ToastUtil.show("您已是最新版本", 0)
  }
}

/**
 * [getMainUpdate] in the form Java launches it (MineActivity): a coroutine block.
 */
class UpdateCheckCoroutine(
  viewModel: MainViewModel,
  body: UpdateRequest,
  completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
  private val block: suspend CoroutineScope.() -> Unit = { viewModel.getMainUpdate(body) }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
    (block as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
