/*
 * Contract for a header or footer view in the refresh layout. It receives a kernel and sizes in
 * onInitialized, and drag progress as a percent plus an offset in onPulling and onMoving. It also
 * gets release, animator start and finish callbacks, and inherits state transitions from
 * LayoutListener.
 */
package app.refresh.api;

import android.view.View;

import app.refresh.listener.LayoutListener;

import app.refresh.constant.SpinnerStyle;

///////////////////////////////////////////////////////////////////////////
// RefreshComponent  刷新头+刷新尾
///////////////////////////////////////////////////////////////////////////

public interface RefreshComponent extends LayoutListener {


    SpinnerStyle getSpinnerStyle();

    View getView();



    boolean isDraggable();

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);


    void onStartAnimator(LayoutProvider layout, int height, int maxDragHeight);

    int onFinish(LayoutProvider layout, boolean success);

    void onPulling(boolean refreshEnabled, float percent, int offset, int height, int maxDragHeight);

    void onReleased(LayoutProvider layout, int height, int maxDragHeight);


    void onMoving(float percent, int height, int maxDragHeight);

    void setPrimaryColors(int... colors);
}
