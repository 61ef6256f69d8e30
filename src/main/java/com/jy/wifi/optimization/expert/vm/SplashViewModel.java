/*
 * Exposes four MutableLiveData holders, one for a list of ABean and three for single beans, which
 * other code fills and observes; the class itself posts no values to them.
 */
package com.jy.wifi.optimization.expert.vm;

import com.jy.wifi.optimization.expert.bean.ABean;
import com.jy.wifi.optimization.expert.bean.GetATypeResponse;
import com.jy.wifi.optimization.expert.bean.UseDayBean;
import com.jy.wifi.optimization.expert.bean.YhBean;
import com.jy.wifi.optimization.expert.vm.base.BaseViewModel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.splash.repository.SplashRepository;

public final class SplashViewModel extends BaseViewModel {

    /**
     * Unlike the other holders this field is not final, so it can be replaced by a new LiveData;
     * observers of the old instance would then get no further values.
     */
    public MutableLiveData<List<ABean>> aBeanList = new MutableLiveData<>();

    public final MutableLiveData<GetATypeResponse> aTypeResponse = new MutableLiveData<>();

    public final MutableLiveData<UseDayBean> useDayData = new MutableLiveData<>();
    public final MutableLiveData<YhBean> yhData = new MutableLiveData<>();

    public SplashViewModel(SplashRepository splashRepository) {
    }
}
