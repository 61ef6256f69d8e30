package com.jy.wifi.optimization.expert.vm.base;

import support.lifecycle.ViewModelCore;
import support.lifecycle.LifecycleAware;

/**
 * Common base for the app's view models, combining ViewModelCore with LifecycleAware and adding no
 * members of its own.
 */
public class BaseViewModel extends ViewModelCore implements LifecycleAware {
}
