/*
 * One ordered line in OrderInfo's list, with its price held as a BigDecimal and its quantity as a
 * string.
 */
package cn.norvedex.app.foodDrink.model.entity;

import cn.norvedex.kit.base.model.Base;

import java.math.BigDecimal;

public class OrderItem extends Base {
    public String id;
    public String name;
    public BigDecimal price;
    public String quantity;//数量
}
