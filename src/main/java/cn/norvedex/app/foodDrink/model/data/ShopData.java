/*
 * Response shared by the shop-list and shop-search requests, holding a list of shops.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class ShopData extends Base {
    public List<ShopInfo> shopList;
}
