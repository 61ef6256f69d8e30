/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (see SmartRefreshLayout).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
