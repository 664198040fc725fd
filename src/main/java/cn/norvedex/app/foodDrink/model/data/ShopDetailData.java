/*
 * Response for the shop-detail request on the shared path, holding one ShopInfo.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.ShopInfo;
import cn.norvedex.kit.base.model.Base;

public class ShopDetailData extends Base {
    public ShopInfo result;
}
