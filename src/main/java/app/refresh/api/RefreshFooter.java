package app.refresh.api;

/**
 * 加载尾接口
 * 通过实现此接口来自定义加载尾
 */
public interface RefreshFooter extends RefreshComponent {}
