/*
 * Response for the goods-category request, extending Base with a list of categories.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.Category;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class CategoryData extends Base {
    public List<Category> categoryList;
}
