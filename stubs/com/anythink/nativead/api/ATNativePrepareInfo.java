/*
 * Stand-in for TopOn's ATNativePrepareInfo: which views of a self-rendered ad show what, and which are clicked.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private View titleView;
    private View descView;
    private View iconView;
    private View ctaView;
    private View mainImageView;
    private View closeView;
    private FrameLayout.LayoutParams choiceViewLayoutParams;
    private List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
        choiceViewLayoutParams = params;
    }

    public void setCloseView(View view) {
        closeView = view;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
