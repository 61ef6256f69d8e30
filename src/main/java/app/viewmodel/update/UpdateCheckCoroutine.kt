package app.viewmodel.update

import com.jy.wifi.optimization.expert.bean.UpdateRequest
import com.jy.wifi.optimization.expert.bean.base.ResultData
import com.jy.wifi.optimization.expert.vm.MainViewModel
import ua27f.ua5f7.ua5df
import ua436.ua436.ua258.ua258.ua5d3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.getMainUpdate(body: UpdateRequest) {
  // The repository call runs on the IO dispatcher; the branch below resumes on the caller's
  // context.
  val result = withContext(Dispatchers.IO) {
    repository.checkUpdate(body)
  }
  // Any non-success result, including a failed request, shows the "already up to date" toast.
  if (result is ResultData.Success) {
    (updateData as ua5df<Any?>).ꏡ(result.data)
  } else {
    ua5d3.ꉘ("您已是最新版本", 0)
  }
}
