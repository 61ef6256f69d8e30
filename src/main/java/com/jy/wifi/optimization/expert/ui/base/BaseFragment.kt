package com.jy.wifi.optimization.expert.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that inflates setLayoutResId(), then runs initView and initData once its view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Nothing is cached, so there is nothing to clear.
     */
    open fun `_$_clearFindViewByIdCache`() {
    }

    /**
     * Searches the current view on every call. Returns null before onCreateView and after the view
     * is destroyed.
     */
    open fun `_$_findCachedViewById`(viewId: Int): View? = view?.findViewById(viewId)
}
