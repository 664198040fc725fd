/*
 * Holds one dish as received, plus a locally kept cart count that bindGood and CartWindow read and
 * change directly on the object.
 */
package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 菜品；count 为购物车里的数量（服务器不回，本地记）
 */
public class Good implements Serializable {
    public String id;
    public String name;
    public BigDecimal price;
    public String imageUrl;
    public String description;
    public String categoryId;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
