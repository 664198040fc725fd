package cn.norvedex.app.user.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/***
 * 订单列表实体
 */
public class OrderList implements Serializable {
    /***商品ID***/
    public String id;
    /***商品图片url***/
    public String imageurl;
    /***原价***/
    public BigDecimal price;
    /***商品名称***/
    public String name;
    /***商品规格***/
    public String type;
    /***订单状态***/
    public String status;
    /***订单编号***/
    public String orderno;
    /***过期时间***/
    public String expirydate;


}
