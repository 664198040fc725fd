/*
 * Image entry with an id and an image URL string, built on the Base model.
 */
package cn.norvedex.app.foodDrink.model.entity;

import cn.norvedex.kit.base.model.Base;

public class Image extends Base {
    public String id;
    public String imageurl;
}
