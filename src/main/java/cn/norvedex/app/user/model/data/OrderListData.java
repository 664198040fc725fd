/*
 * Order-list response: the Base fields plus a public orderlist of OrderList entries.
 */
package cn.norvedex.app.user.model.data;

import cn.norvedex.app.user.model.entity.OrderList;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class OrderListData extends Base {

    public List<OrderList> orderlist;
}
