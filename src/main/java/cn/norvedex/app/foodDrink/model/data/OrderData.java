/*
 * Response for the order request, holding a single OrderInfo in result.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.OrderInfo;
import cn.norvedex.kit.base.model.Base;

public class OrderData extends Base {
    public OrderInfo result;
}
