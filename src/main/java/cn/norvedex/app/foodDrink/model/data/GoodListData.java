/*
 * Response for the goods-list request, extending Base with a list of goods.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.Good;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class GoodListData extends Base {
    public List<Good> goodsList;
}
