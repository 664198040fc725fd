/*
 * Serializable goods category with an id, a name and an image URL, listed in CategoryData.
 */
package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;

public class Category implements Serializable {
    public String id;
    public String name;
    public String imageUrl;
}
