package cn.norvedex.app.user.model.entity;

import java.io.Serializable;

/***
 * 优惠券对象
 */

public class Coupon implements Serializable {
    /***优惠券ID***/
    public String id;
    /***优惠券标题***/
    public String name;
    /***优惠券类型 折扣或满减***/
    public String type;
   /***优惠券使用要求***/
    public String use;
  /***优惠券价格***/
    public String cost;
    /***优惠劵到期日期***/
    public String expirydate;
   /***面值***/
    public String memo;
}
