/*
 * ProgressSubscriber calls stopRefresh on both completion and error.
 */
package cn.norvedex.kit.base.model;

/**
 * 可下拉刷新的界面：请求结束时停止刷新
 */
public interface IBaseRefreshView extends IBaseView {
    void stopRefresh();
}
