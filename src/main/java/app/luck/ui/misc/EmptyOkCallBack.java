/*
 * YOkCallBack whose error and finish hooks both do nothing, for callers ignoring the outcome.
 */
package app.luck.ui.misc;

import com.talrevo.base.yok.YOkCallBack;

public final class EmptyOkCallBack extends YOkCallBack {
    @Override
    public void error() {
    }

    @Override
    public void finish() {
    }
}
