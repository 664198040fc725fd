/*
 * Serializable payment parameters returned in PayData's result, all held as strings.
 */
package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;

public class PayInfo implements Serializable {
    public String type;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
