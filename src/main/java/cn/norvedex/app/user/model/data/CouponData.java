/*
 * Coupon-list response: the Base fields plus a public couponlist list of Coupon entries.
 */
package cn.norvedex.app.user.model.data;

import cn.norvedex.app.user.model.entity.Coupon;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class CouponData extends Base {

    public List<Coupon> couponlist;
}
