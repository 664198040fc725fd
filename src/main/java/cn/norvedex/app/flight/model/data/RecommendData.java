/*
 * Response wrapper whose positionList holds the recommendations for one flight.
 */
package cn.norvedex.app.flight.model.data;

import cn.norvedex.app.flight.model.entity.Recommend;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class RecommendData extends Base{
    public List<Recommend> positionList;
}
