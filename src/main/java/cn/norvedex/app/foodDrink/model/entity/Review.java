/*
 * Serializable entity for one review, as returned in ReviewData's review list.
 */
package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;

public class Review implements Serializable {
    public String id;

    public String username;

    public String grade;

    public String content;

    public String datetime;
    public String headphoto;
    public String userid;
}
