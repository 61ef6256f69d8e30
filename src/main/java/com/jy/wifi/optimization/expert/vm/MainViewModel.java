/*
 * Holds the UpdateRepository it is given and an empty UpdateBean LiveData for screens to observe;
 * nothing in this class reads the repository or posts to the LiveData.
 */
package com.jy.wifi.optimization.expert.vm;

import com.jy.wifi.optimization.expert.bean.UpdateBean;
import com.jy.wifi.optimization.expert.vm.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.splash.repository.UpdateRepository;

public final class MainViewModel extends BaseViewModel {

    public final UpdateRepository repository;

    public final MutableLiveData<UpdateBean> updateData;

    public MainViewModel(UpdateRepository mainRepository) {
        this.repository = mainRepository;
        updateData = new MutableLiveData<>();
    }
}
