/*
 * YOkCallBack whose error and finish overrides do nothing, so both outcomes are discarded.
 */
package app.main;

import com.talrevo.base.yok.YOkCallBack;

public final class DefaultOkCallBack extends YOkCallBack {
    @Override
    public void error() {
    }

    @Override
    public void finish() {
    }
}
