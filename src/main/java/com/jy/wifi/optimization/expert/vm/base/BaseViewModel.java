package com.jy.wifi.optimization.expert.vm.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleObserver;

/**
 * Common base for the app's view models, combining ViewModel with LifecycleObserver and adding no
 * members of its own.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {
}
