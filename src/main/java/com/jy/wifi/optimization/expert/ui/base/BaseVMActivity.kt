package com.jy.wifi.optimization.expert.ui.base

import android.os.Bundle
import com.jy.wifi.optimization.expert.vm.base.BaseViewModel

/**
 * A screen with a view model: the model is made and observed before initView runs.
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {
    /**
     * Null until initActivity runs. After that, each call to initActivity replaces it with a new
     * model from initVM.
     */
    var mViewModel: VM? = null

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun initActivity(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.initActivity(savedInstanceState)
    }
}
