/*
 * Response for the review request, extending Base with a list of reviews.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.Review;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class ReviewData extends Base {
    public List<Review> reviewlist;
}
