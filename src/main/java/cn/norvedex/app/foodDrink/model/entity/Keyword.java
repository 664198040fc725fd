/*
 * Serializable search keyword that holds only its name, listed in KeywordData.
 */
package cn.norvedex.app.foodDrink.model.entity;

import java.io.Serializable;

public class Keyword implements Serializable {
    public String name;
}
