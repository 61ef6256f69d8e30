package com.talrevo.base.yok;

/**
 * Subclasses must implement both error() and finish().
 */
public abstract class YOkCallBack {
    public abstract void error();

    public abstract void finish();
}
