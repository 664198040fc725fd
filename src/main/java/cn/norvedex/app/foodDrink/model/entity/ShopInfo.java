package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Returned directly by doShopDetail and wrapped by ShopData and ShopDetailData, so changing a
 * field affects all three.
 */
public class ShopInfo implements Serializable {

    public String id;//id
    public String name;//门店名称
    public String logoUrl;//LOGO
    public String address;//门店地址
    public String phone;//联系电话
    public String description;//介绍
    public List<String> imageUrls;//图片
    public String url;//链接
    public String openTime;//营业时间
    public String salestag;//月销售数量
    public String deliverytag;//起送标签

    public String deliverytime;//送达时间
}
