package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Money values are strings here; parse them before doing arithmetic. point is a boxed Integer and
 * may be null, so unbox it with care.
 */
public class OrderInfo implements Serializable {
    public String id;//订单id
    public String orderno;//订单号
    public String paid;//是否支付
    public String status;//后台状态
    public String amount;//金额
    public String deliveryfee;//配送费
    public String boxfee;//餐盒费
    public String discount;//折扣
    public Integer point;//积分
    public String pointfee;//积分抵现
    public String pointtag;//积分标签
    public String coupon;//优惠券
    public String fullcut;//优惠减免
    public String address;//地址
    public String contact;//联系人
    public String phone;//联系电话
    public String shopname;//商户名
    public List<OrderItem> orderlist;
    public String codeurl;//测试付款二维码生成链接
}
