package cn.norvedex.kit.base.model;

/**
 * 界面接口：presenter 创建时调用 initView()
 */
public interface IBaseView {
    void initView();
}
