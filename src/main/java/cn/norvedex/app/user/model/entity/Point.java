package cn.norvedex.app.user.model.entity;

import java.io.Serializable;

/***
 * 购物符实体对象
 */

public class Point implements Serializable {
    /***积分类型描述***/
    public String name;
    /***具体使用方式***/
    public String value;
    /***过期时间***/
    public String expirydate;
    /***购物符变化时间***/
    public String datetime;
    /***唯一编号ID***/
    public String id;
}
