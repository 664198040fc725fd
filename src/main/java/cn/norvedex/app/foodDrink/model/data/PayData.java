/*
 * Response for the pay request, holding the PayInfo parameters in result.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.PayInfo;
import cn.norvedex.kit.base.model.Base;

public class PayData extends Base{
    public PayInfo result;
}
