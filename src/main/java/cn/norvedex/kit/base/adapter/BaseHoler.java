package cn.norvedex.kit.base.adapter;

/**
 * CWJBaseAdapter 的行：子类用 @BindView 声明视图
 */
public class BaseHoler {
}
