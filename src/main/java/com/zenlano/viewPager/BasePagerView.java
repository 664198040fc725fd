package com.zenlano.viewPager;

/**
 * 按类型装数据的列表页（机场巴士：0 市区、1 省际、2 机场间）。
 */
public abstract class BasePagerView implements TrafficBusPage {

	public abstract void initView();

	public abstract void loadData(int type);
}
