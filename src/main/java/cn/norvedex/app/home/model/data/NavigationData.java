/*
 * Response carrying the function-navigation entries that HomeData takes over for the home screen.
 */
package cn.norvedex.app.home.model.data;

import cn.norvedex.app.home.model.entity.FunctionList;
import cn.norvedex.kit.base.model.Base;

import java.util.ArrayList;

/**
 * 功能导航数据
 */

public class NavigationData extends Base {

    public ArrayList<FunctionList> navigationList;
}
