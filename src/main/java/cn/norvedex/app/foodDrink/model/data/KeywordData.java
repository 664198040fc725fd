/*
 * Response for the keyword request, extending Base with a list of keywords.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.foodDrink.model.entity.Keyword;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class KeywordData extends Base {
    public List<Keyword> keywordList;
}
